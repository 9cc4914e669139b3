/*
 * Binds lay_loading, a ConstraintLayout root holding one text view, state_loading_tip. inflate
 * produces the view tree and hands it to bind. bind requires the text view to exist and only then
 * casts the root, so a missing child is reported before a wrong root type.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class LayLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView stateLoadingTip;

    private LayLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView stateLoadingTip) {
        this.rootView = rootView;
        this.stateLoadingTip = stateLoadingTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root rather than the parent, and
        // addView then attaches it only when asked. With attachToParent true the parent must not
        // be null.
        View root = inflater.inflate(R.layout.lay_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches the views beneath the root, not the root
            // itself. A view with this ID at any depth under the root satisfies the lookup.
            id = R.id.state_loading_tip;
            AppCompatTextView stateLoadingTip = ViewBindings.findChildViewById(rootView, id);
            if (stateLoadingTip == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a root of the wrong type fails here only after
            // the text view has been found.
            return new LayLoadingBinding((ConstraintLayout) rootView, stateLoadingTip);
        }
        // The single error path reads the ID recorded just before the failed lookup and turns it
        // into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
