/*
 * Binds the lay_empty_data layout, whose LinearLayout root holds a title text view. inflate builds
 * the view tree, optionally adds it to a parent, and passes it to bind. bind looks up the title
 * and fails at once if it is absent, so a finished binding never holds a null view. layEmpty and
 * the private root field point to the same view object.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class LayEmptyDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layEmpty;

    @NonNull
    public final AppCompatTextView tvEmptyTitle;

    private LayEmptyDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layEmpty,
            @NonNull AppCompatTextView tvEmptyTitle) {
        this.rootView = rootView;
        this.layEmpty = layEmpty;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView means the layout root is returned,
        // not the parent. A null parent combined with attachToParent true would throw at addView.
        View root = inflater.inflate(R.layout.lay_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayEmptyDataBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to one shared error path. The variable
        // id keeps the last ID tried, so the error message names the view that was missing.
        missingId: {
            // The root serves as layEmpty. A root that is not a LinearLayout throws
            // ClassCastException here, before any child lookup runs.
            LinearLayout layEmpty = (LinearLayout) rootView;

            id = R.id.tvEmptyTitle;
            AppCompatTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            return new LayEmptyDataBinding((LinearLayout) rootView, layEmpty, tvEmptyTitle);
        }
        // getResourceName turns the numeric ID into its full "package:type/name" form. For
        // example, a missing title produces a message ending in "id/tvEmptyTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
