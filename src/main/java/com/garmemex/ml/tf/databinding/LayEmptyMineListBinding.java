/*
 * Binds lay_empty_mine_list, whose LinearLayout root holds a title text view and a second text
 * view named tvEmptyGoPublish. inflate creates the tree and passes it to bind. bind resolves both
 * children in a fixed order and throws if either is absent. The root is available both through
 * getRoot and as layEmpty.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class LayEmptyMineListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layEmpty;

    @NonNull
    public final TextView tvEmptyGoPublish;

    @NonNull
    public final TextView tvEmptyTitle;

    private LayEmptyMineListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layEmpty,
            @NonNull TextView tvEmptyGoPublish, @NonNull TextView tvEmptyTitle) {
        this.rootView = rootView;
        this.layEmpty = layEmpty;
        this.tvEmptyGoPublish = tvEmptyGoPublish;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayEmptyMineListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayEmptyMineListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the layout root itself comes back. It is then added
        // to the parent only on request, which requires the parent to be non-null.
        View root = inflater.inflate(R.layout.lay_empty_mine_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayEmptyMineListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as layEmpty. Any root type other than LinearLayout fails here with
            // ClassCastException, before either child is looked up.
            LinearLayout layEmpty = (LinearLayout) rootView;

            // Lookups run in a fixed order: tvEmptyGoPublish first, then tvEmptyTitle. If both are
            // absent, the error names only tvEmptyGoPublish, because the first break skips every
            // later check.
            id = R.id.tvEmptyGoPublish;
            TextView tvEmptyGoPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyGoPublish == null) {
                break missingId;
            }

            id = R.id.tvEmptyTitle;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            return new LayEmptyMineListBinding((LinearLayout) rootView, layEmpty, tvEmptyGoPublish,
                    tvEmptyTitle);
        }
        // id still holds the ID of the lookup that failed, and getResourceName turns it into a
        // readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
