/*
 * Binds the primary group column of the linkage list. Each group title is drawn in a
 * CommonTextView whose check state follows whether that group is selected. The title view in the
 * group layout must be a CommonTextView, or the cast fails on bind. Taps on a group run no extra
 * code here.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.View

import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.widget.CommonTextView
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig

class PublishLabelNaviConfig:ILinkagePrimaryAdapterConfig {
    private lateinit var mContext: Context
    override fun setContext(context: Context) {
        mContext=context
    }

    override fun getLayoutId(): Int =R.layout.default_adapter_linkage_primary//一级联动条目布局

    override fun getGroupTitleViewId(): Int = R.id.tv_group//一级联动的标题

    override fun getRootViewId(): Int = R.id.layout_group//一级联动的布局

    override fun onBindViewHolder(
        holder: LinkagePrimaryViewHolder,
        selected: Boolean,
        title: String
    ) {
        (holder.getGroupTitle() as CommonTextView).run {
            setText(title)
            setCheck(selected)
        }
    }

    override fun onItemClick(holder: LinkagePrimaryViewHolder, view: View, title: String) {
    }
}
