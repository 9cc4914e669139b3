/*
 * Binds layout_quick_scroll_tag_item, a LinearLayout root holding one CommonTextView. inflate
 * builds the tree and passes it to bind. bind exposes the root both through getRoot and as
 * layoutGroup, and it requires the text view under the ID tv_group. A missing text view ends in a
 * NullPointerException that carries the ID's resource name.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class LayoutQuickScrollTagItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutGroup;

    @NonNull
    public final CommonTextView tvGroup;

    private LayoutQuickScrollTagItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutGroup, @NonNull CommonTextView tvGroup) {
        this.rootView = rootView;
        this.layoutGroup = layoutGroup;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuickScrollTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuickScrollTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root. addView then attaches
        // it only when asked, so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_quick_scroll_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuickScrollTagItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root becomes layoutGroup. A root of another type throws ClassCastException here,
            // before the text view lookup.
            LinearLayout layoutGroup = (LinearLayout) rootView;

            // The field tvGroup is filled from the ID tv_group. The lookup searches beneath the
            // root, not the root itself.
            id = R.id.tv_group;
            CommonTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            return new LayoutQuickScrollTagItemBinding((LinearLayout) rootView, layoutGroup, tvGroup);
        }
        // The one failure path reads the ID stored just before the failed lookup and reports it by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
