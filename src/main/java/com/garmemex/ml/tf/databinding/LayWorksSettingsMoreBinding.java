/*
 * Binds lay_works_settings_more, a LinearLayout root holding three image views: ivCooperate,
 * ivWorksComplaint and ivWorksUnLike. inflate builds the tree and passes it to bind. bind looks up
 * each image in turn and stops at the first one that is missing. Callers receive either a binding
 * with all three views set or a NullPointerException that names the absent view.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class LayWorksSettingsMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCooperate;

    @NonNull
    public final AppCompatImageView ivWorksComplaint;

    @NonNull
    public final AppCompatImageView ivWorksUnLike;

    private LayWorksSettingsMoreBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivCooperate, @NonNull AppCompatImageView ivWorksComplaint,
            @NonNull AppCompatImageView ivWorksUnLike) {
        this.rootView = rootView;
        this.ivCooperate = ivCooperate;
        this.ivWorksComplaint = ivWorksComplaint;
        this.ivWorksUnLike = ivWorksUnLike;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayWorksSettingsMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayWorksSettingsMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the caller always gets its LinearLayout root. It is
        // then added to the parent only when attachToParent is true, and in that case parent must
        // be non-null.
        View root = inflater.inflate(R.layout.lay_works_settings_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayWorksSettingsMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checks run in declaration order: ivCooperate, then ivWorksComplaint, then
            // ivWorksUnLike. Each one overwrites id before its lookup. If, say, the second and
            // third views are both missing, the message names ivWorksComplaint, because the break
            // skips the third lookup.
            id = R.id.ivCooperate;
            AppCompatImageView ivCooperate = ViewBindings.findChildViewById(rootView, id);
            if (ivCooperate == null) {
                break missingId;
            }

            id = R.id.ivWorksComplaint;
            AppCompatImageView ivWorksComplaint = ViewBindings.findChildViewById(rootView, id);
            if (ivWorksComplaint == null) {
                break missingId;
            }

            id = R.id.ivWorksUnLike;
            AppCompatImageView ivWorksUnLike = ViewBindings.findChildViewById(rootView, id);
            if (ivWorksUnLike == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a layout missing a child
            // reports that child before any type mismatch of the root.
            return new LayWorksSettingsMoreBinding((LinearLayout) rootView, ivCooperate,
                    ivWorksComplaint, ivWorksUnLike);
        }
        // id holds whichever ID failed last, and getResourceName turns it into the
        // "package:id/name" text placed in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
