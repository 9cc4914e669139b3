package com.kunminx.linkage.defaults;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kunminx.linkage.R;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

// Stand-in for linkage-recyclerview's default primary config: the title in the default primary row,
// marked selected, then handed to the optional bind / click listeners.
public class DefaultLinkagePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

    private OnPrimaryItemBindListener mBindListener;
    private OnPrimaryItemClickListener mClickListener;

    public void setListener(OnPrimaryItemBindListener bindListener, OnPrimaryItemClickListener clickListener) {
        mBindListener = bindListener;
        mClickListener = clickListener;
    }

    /**
     * Empty in this stub; the library's default config keeps the context.
     */
    @Override
    public void setContext(Context context) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.default_adapter_linkage_primary;
    }

    @Override
    public int getGroupTitleViewId() {
        return R.id.tv_group;
    }

    @Override
    public int getRootViewId() {
        return R.id.layout_group;
    }

    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title) {
        TextView tvTitle = (TextView) holder.getGroupTitle();
        tvTitle.setText(title);
        tvTitle.setSelected(selected);
        if (mBindListener != null) mBindListener.onBindViewHolder(holder, title);
    }

    @Override
    public void onItemClick(LinkagePrimaryViewHolder holder, View view, String title) {
        if (mClickListener != null) mClickListener.onItemClick(holder, view, title);
    }

    public interface OnPrimaryItemClickListener {
        void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);
    }

    public interface OnPrimaryItemBindListener {
        void onBindViewHolder(LinkagePrimaryViewHolder holder, String title);
    }
}
