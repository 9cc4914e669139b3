package com.kunminx.linkage.defaults;

import android.content.Context;
import android.widget.TextView;

import com.kunminx.linkage.R;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

// Stand-in for linkage-recyclerview's default secondary config: header text and item title in the
// default rows (no footer), then handed to the optional bind listeners.
public class DefaultLinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> implements ILinkageSecondaryAdapterConfig<T> {

    private OnSecondaryItemBindListener mItemBindListener;
    private OnSecondaryHeaderBindListener mHeaderBindListener;
    private OnSecondaryFooterBindListener mFooterBindListener;

    public void setItemBindListener(OnSecondaryItemBindListener itemBindListener,
                                    OnSecondaryHeaderBindListener headerBindListener,
                                    OnSecondaryFooterBindListener footerBindListener) {
        mItemBindListener = itemBindListener;
        mHeaderBindListener = headerBindListener;
        mFooterBindListener = footerBindListener;
    }

    /**
     * Empty in this stub; the library's default config keeps the context.
     */
    @Override
    public void setContext(Context context) {
    }

    @Override
    public int getLinearLayoutId() {
        return R.layout.default_adapter_linkage_secondary_linear;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.default_adapter_linkage_secondary_header;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public int getHeaderTextViewId() {
        return R.id.secondary_header;
    }

    @Override
    public int getSpanCountOfGridMode() {
        return 3;
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item) {
        ((TextView) holder.getView(getHeaderTextViewId())).setText(item.header);
        if (mHeaderBindListener != null) mHeaderBindListener.onBindHeaderViewHolder(holder, item);
    }

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item) {
        ((TextView) holder.getView(R.id.secondary_title)).setText(item.info.getTitle());
        if (mItemBindListener != null) mItemBindListener.onBindViewHolder(holder, item);
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item) {
        if (mFooterBindListener != null) mFooterBindListener.onBindFooterViewHolder(holder, item);
    }

    public interface OnSecondaryItemBindListener {
        void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<?> item);
    }

    public interface OnSecondaryHeaderBindListener {
        void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<?> item);
    }

    public interface OnSecondaryFooterBindListener {
        void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<?> item);
    }
}
