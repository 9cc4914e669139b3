/*
 * Wraps the lay_empty layout, which gives access only to its ConstraintLayout root and to no child
 * views. Both inflate overloads end in bind, so a caller can either inflate a fresh view or wrap
 * one that is already inflated, and getRoot then returns that same root.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmemex.ml.tf.R;

public final class LayEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards, so the
        // returned view is always the layout root and not the parent. The parent still supplies
        // layout params, and it must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lay_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayEmptyBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView". A view of any type other than
        // ConstraintLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayEmptyBinding((ConstraintLayout) rootView);
    }
}
