package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

// Stand-in for linkage-recyclerview's secondary footer row holder.
public class LinkageSecondaryFooterViewHolder extends LinkageSecondaryViewHolder {

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
