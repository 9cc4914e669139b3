/*
 * Binds layout_list, whose root is a SmartRefreshLayout holding a FrameLayout named layRootEmpty
 * and a RecyclerView. inflate creates the tree and passes it to bind. bind requires both children
 * and treats the root itself as listSmartRefresh. As a result, getRoot and listSmartRefresh return
 * the same object, while the other two fields point to views found beneath the root.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutListBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final FrameLayout layRootEmpty;

    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final SmartRefreshLayout listSmartRefresh;

    private LayoutListBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull FrameLayout layRootEmpty, @NonNull RecyclerView listRecyclerView,
            @NonNull SmartRefreshLayout listSmartRefresh) {
        this.rootView = rootView;
        this.layRootEmpty = layRootEmpty;
        this.listRecyclerView = listRecyclerView;
        this.listSmartRefresh = listSmartRefresh;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so the SmartRefreshLayout root is what gets
        // bound. It is added to the parent afterwards only on request, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // layRootEmpty is checked before listRecyclerView. When both are missing, only
            // layRootEmpty appears in the error, because the first break ends the block.
            id = R.id.layRootEmpty;
            FrameLayout layRootEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layRootEmpty == null) {
                break missingId;
            }

            id = R.id.listRecyclerView;
            RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) {
                break missingId;
            }

            // No lookup is done for listSmartRefresh, because the root view fills that role. The
            // cast runs only after both children are found, so a missing child is reported before
            // a wrong root type.
            SmartRefreshLayout listSmartRefresh = (SmartRefreshLayout) rootView;

            return new LayoutListBinding((SmartRefreshLayout) rootView, layRootEmpty,
                    listRecyclerView, listSmartRefresh);
        }
        // id holds the last ID tried, and getResourceName gives its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
