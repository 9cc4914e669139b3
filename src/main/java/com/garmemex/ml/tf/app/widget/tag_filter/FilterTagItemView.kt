/*
 * Configures the secondary list of a linked two-pane tag picker. Each group gets a header showing
 * its title and one row that holds a nested RecyclerView. That RecyclerView uses a flexbox layout,
 * so the group's labelList wraps as FilterTagItemAdapter chips. Footers have no layout and no
 * binding, and the grid span count comes from PublishWorksLabelActivity. setContext must run
 * before any row is bound, since the flexbox manager is built from mContext.
 */
package com.garmemex.ml.tf.app.widget.tag_filter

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
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig

class FilterTagItemView: ILinkageSecondaryAdapterConfig<BaseGroupedItem.ItemInfo> {
    /**
     * Set through setContext and used to build the FlexboxLayoutManager for each row.
     */
    private var mContext: Context? = null

    override fun setContext(context: Context?) {
        // A null context throws here.
        mContext = context!!
    }
    override fun getLinearLayoutId(): Int {
        return R.layout.adapter_eleme_secondary_linear
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.item_filter_tag_header
    }

    override fun getFooterLayoutId(): Int {
        // 0 is returned as the footer layout id; onBindFooterViewHolder does nothing.
        return 0
    }

    override fun getHeaderTextViewId(): Int {
        return R.id.secondary_header
    }

    override fun getSpanCountOfGridMode(): Int {
        return PublishWorksLabelActivity.SPAN_COUNT_FOR_GRID_MODE
    }

    override fun onBindHeaderViewHolder(holder: LinkageSecondaryHeaderViewHolder?, item: BaseGroupedItem<BaseGroupedItem.ItemInfo>?) {
        // Both holder and item must be non-null, or the non-null assertions throw.
        holder!!.getView<TextView>(R.id.secondary_header).text = item!!.header
    }

    override fun onBindViewHolder(holder: LinkageSecondaryViewHolder?, item: BaseGroupedItem<BaseGroupedItem.ItemInfo>?) {
        // Every bind creates a new adapter and layout manager, so a recycled row drops whatever
        // labels it held before.
        val adapter = FilterTagItemAdapter()
        holder!!.getView<RecyclerView>(R.id.rvWorksLabel).apply {
            this.adapter = adapter
            this.layoutManager = FlexboxLayoutManager(mContext)
        }.let {
            adapter.submitList(item!!.info.labelList)
        }
    }

    override fun onBindFooterViewHolder(holder: LinkageSecondaryFooterViewHolder, item: BaseGroupedItem<BaseGroupedItem.ItemInfo>?) {
        //ignore
    }

}
