/*
 * Lists labels as checkable text items. Tapping one clears its check flag and hands the item to
 * WorksViewModel.labelList.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garmemex.ml.tf.databinding.ItemPublishLabelBinding
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import com.kunminx.linkage.bean.BaseGroupedItem

class PublishLabelAdapter : MyBaseQuickAdapter<BaseGroupedItem.ItemInfo, PublishLabelAdapter.VH>(){
    init {
        setOnItemClickListener { adapter, view, position ->
            val bean = items[position]
            // The flag is cleared before the call, so labelList always receives the item
            // unchecked.
            bean.check=false
            WorksViewModel.labelList(bean)
        }
    }
    override fun onBindViewHolder(holder: VH, position: Int, item: BaseGroupedItem.ItemInfo?) {
        holder.binding.run {
            // The item is asserted non-null, and the check state is drawn from the item as it is
            // bound.
            tvLabel.setText(item!!.title)
            tvLabel.setCheck(item.check)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =VH(parent)

    class VH(parent:ViewGroup,val binding:ItemPublishLabelBinding= ItemPublishLabelBinding.inflate(LayoutInflater.from(parent.context),parent,false)):RecyclerView.ViewHolder(binding.root)
}
