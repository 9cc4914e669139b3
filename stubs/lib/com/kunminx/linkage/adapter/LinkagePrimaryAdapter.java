/*
 * A null title list, from the constructor or from initData, becomes an empty list. Changing the
 * list or the selected index redraws every row, and a row counts as selected only when its
 * position equals that index.
 */
package com.kunminx.linkage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

// Stand-in for linkage-recyclerview's primary adapter: the group titles, one of them selected, each
// bound through the config; a tap goes to the linkage listener, then to the config.
public class LinkagePrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {

    private List<String> mStrings;
    private final ILinkagePrimaryAdapterConfig mConfig;
    private final OnLinkageListener mLinkageListener;
    private int mSelectedPosition;

    public LinkagePrimaryAdapter(List<String> strings, ILinkagePrimaryAdapterConfig config,
                                 OnLinkageListener linkageListener) {
        mStrings = strings == null ? new ArrayList<>() : strings;
        mConfig = config;
        mLinkageListener = linkageListener;
    }

    public List<String> getStrings() {
        return mStrings;
    }

    public ILinkagePrimaryAdapterConfig getConfig() {
        return mConfig;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void initData(List<String> strings) {
        mStrings = strings == null ? new ArrayList<>() : strings;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mConfig.setContext(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(mConfig.getLayoutId(), parent, false);
        return new LinkagePrimaryViewHolder(view, mConfig);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkagePrimaryViewHolder holder, int position) {
        String title = mStrings.get(position);
        mConfig.onBindViewHolder(holder, position == mSelectedPosition, title);
        holder.mLayout.setOnClickListener(v -> {
            mLinkageListener.onLinkageClick(holder, title);
            mConfig.onItemClick(holder, v, title);
        });
    }

    @Override
    public int getItemCount() {
        return mStrings.size();
    }

    public interface OnLinkageListener {
        void onLinkageClick(LinkagePrimaryViewHolder holder, String title);
    }
}
