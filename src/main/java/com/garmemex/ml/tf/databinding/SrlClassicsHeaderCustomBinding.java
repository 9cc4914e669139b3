/*
 * Binds srl_classics_header_custom, a RelativeLayout root holding two image views, a LinearLayout
 * and two text views. inflate creates the tree and passes it to bind. bind looks up the five
 * children one after another and stops at the first missing one, so a binding is built only when
 * all five exist. Otherwise a NullPointerException names the first absent ID in lookup order.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class SrlClassicsHeaderCustomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView srlClassicsArrow;

    @NonNull
    public final LinearLayout srlClassicsCenter;

    @NonNull
    public final ImageView srlClassicsProgress;

    @NonNull
    public final TextView srlClassicsTitle;

    @NonNull
    public final TextView srlClassicsUpdate;

    private SrlClassicsHeaderCustomBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView srlClassicsArrow, @NonNull LinearLayout srlClassicsCenter,
            @NonNull ImageView srlClassicsProgress, @NonNull TextView srlClassicsTitle,
            @NonNull TextView srlClassicsUpdate) {
        this.rootView = rootView;
        this.srlClassicsArrow = srlClassicsArrow;
        this.srlClassicsCenter = srlClassicsCenter;
        this.srlClassicsProgress = srlClassicsProgress;
        this.srlClassicsTitle = srlClassicsTitle;
        this.srlClassicsUpdate = srlClassicsUpdate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SrlClassicsHeaderCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SrlClassicsHeaderCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so the RelativeLayout root is what gets
        // returned and bound. addView then attaches it only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.srl_classics_header_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SrlClassicsHeaderCustomBinding bind(@NonNull View rootView) {
        // The labelled block gives all five lookups one shared exit. id is overwritten before each
        // lookup, so when control breaks out it holds exactly the ID that was not found.
        int id;
        missingId: {
            // The order is arrow, center, progress, title, update. If, for example, both progress
            // and update are missing, the error names only srl_classics_progress, because the
            // break stops the block before update is tried.
            id = R.id.srl_classics_arrow;
            ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsArrow == null) {
                break missingId;
            }

            id = R.id.srl_classics_center;
            // Lookups search every descendant of the root. A view with this ID counts whether it
            // sits directly under the RelativeLayout or is nested deeper.
            LinearLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsCenter == null) {
                break missingId;
            }

            id = R.id.srl_classics_progress;
            ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsProgress == null) {
                break missingId;
            }

            id = R.id.srl_classics_title;
            TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsTitle == null) {
                break missingId;
            }

            id = R.id.srl_classics_update;
            TextView srlClassicsUpdate = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsUpdate == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all five children are found. A layout
            // with a missing child is therefore reported by that child's ID even when the root
            // type is also wrong.
            return new SrlClassicsHeaderCustomBinding((RelativeLayout) rootView, srlClassicsArrow,
                    srlClassicsCenter, srlClassicsProgress, srlClassicsTitle, srlClassicsUpdate);
        }
        // getResourceName turns the stored numeric ID into its "package:id/name" form. For
        // example, a missing title yields a message ending in "id/srl_classics_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
