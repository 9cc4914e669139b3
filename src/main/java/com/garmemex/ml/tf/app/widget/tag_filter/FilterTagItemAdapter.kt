/*
 * Binds tag items as checkable labels whose selection lives in AppLiveData rather than in the
 * adapter. A label shows as checked when its id equals the current work label id. Tapping it
 * writes 0 to filterTagLiveData if it was checked, otherwise its id, so one tap toggles the global
 * filter.
 */
package com.garmemex.ml.tf.app.widget.tag_filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.databinding.ItemFilterTagBinding
import com.garmemex.ml.tf.ui.adapter.MyBaseQuickAdapter
import com.kunminx.linkage.bean.BaseGroupedItem

class FilterTagItemAdapter: MyBaseQuickAdapter<BaseGroupedItem.ItemInfo, FilterTagItemAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: BaseGroupedItem.ItemInfo?) {
        // The click listener below uses this value as computed at bind time.
        val isTagSelected = AppLiveData.getWorkLabelID() == item?.id
        holder.binding.tvLabel.text = item!!.title
        holder.binding.tvLabel.setCheck(isTagSelected)
        holder.binding.tvLabel.setOnClickListener {
            AppLiveData.filterTagLiveData.value = if (isTagSelected) 0 else item.id
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(parent)

    /**
     * Inflates the item binding against the parent without attaching it; RecyclerView adds the
     * root itself.
     */
    class VH(parent: ViewGroup,val binding:ItemFilterTagBinding = ItemFilterTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root)
}
