/*
 * Binds layout_splach_banner, a ConstraintLayout root holding one image view, banner_img. inflate
 * produces the view tree and passes it to bind. bind requires the image view to be present and
 * only then casts the root, so the returned binding always holds both views.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class LayoutSplachBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bannerImg;

    private LayoutSplachBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bannerImg) {
        this.rootView = rootView;
        this.bannerImg = bannerImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSplachBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSplachBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added to the parent only when attachToParent is
        // true. In that case parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.layout_splach_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSplachBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById looks at descendants of the root at any depth. An image with this
            // ID placed anywhere under the ConstraintLayout satisfies the check.
            id = R.id.banner_img;
            AppCompatImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
            if (bannerImg == null) {
                break missingId;
            }

            // The root cast happens only once the image is found. A wrong root type therefore
            // surfaces after a missing-view check has already passed.
            return new LayoutSplachBannerBinding((ConstraintLayout) rootView, bannerImg);
        }
        // id still holds the ID of the failed lookup, and getResourceName turns it into the name
        // shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
