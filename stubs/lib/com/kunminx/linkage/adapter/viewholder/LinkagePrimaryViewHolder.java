package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

// Stand-in for linkage-recyclerview's primary row holder: the group title view and the clickable root.
public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {

    private final View mGroupTitle;
    public final View mLayout;

    public LinkagePrimaryViewHolder(View itemView, ILinkagePrimaryAdapterConfig config) {
        super(itemView);
        mGroupTitle = itemView.findViewById(config.getGroupTitleViewId());
        mLayout = itemView.findViewById(config.getRootViewId());
    }

    public View getGroupTitle() {
        return mGroupTitle;
    }
}
