/*
 * Binds layout_titlebar_view, whose root is itself a CustomToolBar with no child views looked up.
 * inflate creates the view and passes it to bind. bind exposes the toolbar both through getRoot
 * and as customToolBar, so both return the same object.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CustomToolBar;

public final class LayoutTitlebarViewBinding implements ViewBinding {
    @NonNull
    private final CustomToolBar rootView;

    @NonNull
    public final CustomToolBar customToolBar;

    private LayoutTitlebarViewBinding(@NonNull CustomToolBar rootView,
            @NonNull CustomToolBar customToolBar) {
        this.rootView = rootView;
        this.customToolBar = customToolBar;
    }

    @Override
    @NonNull
    public CustomToolBar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the toolbar itself. It is added
        // to the parent afterwards only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_titlebar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitlebarViewBinding bind(@NonNull View rootView) {
        // With no children to look up, the only checks are this null test, whose message is
        // "rootView", and the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the toolbar, so the same reference fills both fields. Any root that is not a
        // CustomToolBar throws ClassCastException here.
        CustomToolBar customToolBar = (CustomToolBar) rootView;

        return new LayoutTitlebarViewBinding((CustomToolBar) rootView, customToolBar);
    }
}
