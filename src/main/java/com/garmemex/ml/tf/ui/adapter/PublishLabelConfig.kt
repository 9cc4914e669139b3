/*
 * Configures the secondary side of a linkage list of label groups. Each group gets a header row
 * with its header text and a body row holding a nested flexbox list of its labels. setContext must
 * run before any body row is bound, because the lateinit context builds the layout manager. No
 * footer is shown: its layout id is 0 and its bind does nothing.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.ui.activity.PublishWorksLabelActivity
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder
import com.kunminx.linkage.bean.BaseGroupedItem
import com.kunminx.linkage.bean.BaseGroupedItem.ItemInfo
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig

class PublishLabelConfig:ILinkageSecondaryAdapterConfig<ItemInfo> {
    private lateinit var mContext:Context
    override fun setContext(context: Context) {
        mContext=context
    }
    override fun getLinearLayoutId(): Int = R.layout.adapter_eleme_secondary_linear//recyclerview 条目对应的 item 布局id

    override fun getHeaderLayoutId(): Int = R.layout.default_adapter_linkage_secondary_header//二级标题的布局id

    override fun getFooterLayoutId(): Int =0//脚布局id

    override fun getHeaderTextViewId(): Int = R.id.secondary_header//标题id，位于 header 布局中

    override fun onBindHeaderViewHolder(
        holder: LinkageSecondaryHeaderViewHolder,
        item: BaseGroupedItem<ItemInfo>?
    ) {
        // The header text comes from item.header, and a null item throws here.
        holder.getView<TextView>(getHeaderTextViewId()).text=item!!.header
    }

    override fun onBindViewHolder(
        holder: LinkageSecondaryViewHolder,
        item: BaseGroupedItem<ItemInfo>?
    ) {
        // A new PublishLabelWaitAdapter and FlexboxLayoutManager are made on every bind, so a
        // recycled row keeps no nested state from its last group.
        val labelAdapter = PublishLabelWaitAdapter()
        holder.getView<RecyclerView>(R.id.rvWorksLabel).apply {
            adapter=labelAdapter
            layoutManager=FlexboxLayoutManager(mContext)
        }
        // The labels come from item.info.labelList, and the item is asserted non-null.
        labelAdapter.submitList(item!!.info.labelList)
    }

    override fun onBindFooterViewHolder(
        holder: LinkageSecondaryFooterViewHolder,
        item: BaseGroupedItem<ItemInfo>?
    ) {
    }

    /**
     * The column count is read from PublishWorksLabelActivity, so the grid width is set in that
     * class.
     */
    override fun getSpanCountOfGridMode(): Int = PublishWorksLabelActivity.SPAN_COUNT_FOR_GRID_MODE//布局策略，为网格时，每行所占列数

}
