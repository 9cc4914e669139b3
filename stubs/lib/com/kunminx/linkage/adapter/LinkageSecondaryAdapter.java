package com.kunminx.linkage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

// Stand-in for linkage-recyclerview's secondary adapter: header rows and item rows, each bound through
// the config, and a footer row after the last one when the config has a footer layout.
public class LinkageSecondaryAdapter<T extends BaseGroupedItem.ItemInfo> extends RecyclerView.Adapter<LinkageSecondaryViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private List<BaseGroupedItem<T>> mItems;
    private final ILinkageSecondaryAdapterConfig<T> mConfig;
    private boolean mGridMode;

    public LinkageSecondaryAdapter(List<BaseGroupedItem<T>> items, ILinkageSecondaryAdapterConfig<T> config) {
        mItems = items == null ? new ArrayList<>() : items;
        mConfig = config;
    }

    public List<BaseGroupedItem<T>> getItems() {
        return mItems;
    }

    public ILinkageSecondaryAdapterConfig<T> getConfig() {
        return mConfig;
    }

    public boolean isGridMode() {
        return mGridMode;
    }

    public void setGridMode(boolean gridMode) {
        // The flag is only stored: item rows keep the linear layout and view type here, while in
        // linkage-recyclerview grid mode gives them the grid layout.
        mGridMode = gridMode;
    }

    public void initData(List<BaseGroupedItem<T>> items) {
        mItems = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /** Copies the check state of bean onto the label with its id in the rows of group groupPosition. */
    public void initData(int groupPosition, BaseGroupedItem.ItemInfo bean) {
        int group = -1;
        for (int i = 0; i < mItems.size(); i++) {
            BaseGroupedItem<T> item = mItems.get(i);
            if (item.isHeader) {
                group++;
            } else if (group == groupPosition && item.info != null && item.info.labelList != null) {
                for (BaseGroupedItem.ItemInfo label : item.info.labelList) {
                    if (label.id == bean.id) {
                        label.check = bean.check;
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mItems.size()) return TYPE_FOOTER;
        return mItems.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public LinkageSecondaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mConfig.setContext(parent.getContext());
        int layoutId = viewType == TYPE_HEADER ? mConfig.getHeaderLayoutId()
                : viewType == TYPE_FOOTER ? mConfig.getFooterLayoutId() : mConfig.getLinearLayoutId();
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        if (viewType == TYPE_HEADER) return new LinkageSecondaryHeaderViewHolder(view);
        if (viewType == TYPE_FOOTER) return new LinkageSecondaryFooterViewHolder(view);
        return new LinkageSecondaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkageSecondaryViewHolder holder, int position) {
        if (holder instanceof LinkageSecondaryHeaderViewHolder) {
            mConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, mItems.get(position));
        } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
            mConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, null);
        } else {
            mConfig.onBindViewHolder(holder, mItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size() + (mConfig.getFooterLayoutId() != 0 ? 1 : 0);
    }
}
