/*
 * Shows one group's labels as toggleable items and allows at most five entries in
 * WorksViewModel.selLabelList.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.databinding.ItemPublishLabelWaitBinding
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import com.kunminx.linkage.bean.BaseGroupedItem

class PublishLabelWaitAdapter : MyBaseQuickAdapter<BaseGroupedItem.ItemInfo, PublishLabelWaitAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: BaseGroupedItem.ItemInfo?) {
        holder.binding.run {
            tvLabel.setText(item!!.title)
            tvLabel.setCheck(item.check)
            // The listener is set anew on each bind, so it always acts on the item last bound to
            // this row.
            tvLabel.setOnClickListener {
                // The limit applies only when checking: with 5 already selected, tapping an
                // unchecked label shows a toast and changes nothing, while unchecking is always
                // allowed.
                if (!item.check) {
                    WorksViewModel.selLabelList!!.run {
                        if (this.size>= 5){
                            ToastUtils.show(R.string.pls_select_label_max5)
                            return@setOnClickListener
                        }
                    }
                }

                // The flag flips before labelList is called, so labelList receives the new state,
                // and the view is then redrawn to match.
                item.check=!item.check
                WorksViewModel.labelList(item)
                tvLabel.setCheck(item.check)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent:ViewGroup,val binding:ItemPublishLabelWaitBinding= ItemPublishLabelWaitBinding.inflate(LayoutInflater.from(
        parent.context),parent,false)):RecyclerView.ViewHolder(binding.root)
}
