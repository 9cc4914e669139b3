package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

// Stand-in for linkage-recyclerview's secondary header row holder.
public class LinkageSecondaryHeaderViewHolder extends LinkageSecondaryViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
