/*
 * Configures the primary list of the linked tag picker. Each group row inflates
 * layout_quick_scroll_tag_item, whose title view is tv_group and whose root is layout_group.
 * Binding writes the group title and checks it when that group is selected. Taps need no handling
 * here.
 */
package com.garmemex.ml.tf.app.widget.tag_filter

import android.content.Context
import android.view.View
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.widget.CommonTextView
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig

class QuickScrollItemView: ILinkagePrimaryAdapterConfig {
    private var mContext: Context? = null

    override fun setContext(context: Context?) {
        // A null context throws here.
        mContext = context!!
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_quick_scroll_tag_item
    }

    override fun getGroupTitleViewId(): Int {
        return R.id.tv_group
    }

    override fun getRootViewId(): Int {
        return R.id.layout_group
    }

    override fun onBindViewHolder(holder: LinkagePrimaryViewHolder, selected: Boolean, title: String) {
        // tv_group must be a CommonTextView, or this cast throws ClassCastException.
        val tvTitle =  holder.groupTitle as CommonTextView
        tvTitle.text = title
        tvTitle.setCheck(selected)
    }

    override fun onItemClick(holder: LinkagePrimaryViewHolder, view: View, title: String) {
        //ignore
    }
}
