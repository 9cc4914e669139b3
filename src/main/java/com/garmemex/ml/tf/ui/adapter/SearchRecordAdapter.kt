/*
 * Lists past search strings, each bound as plain text into one row, with no click handling set
 * here.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.databinding.ItemSearchRecordBinding

class SearchRecordAdapter:MyBaseQuickAdapter<String,SearchRecordAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        // A null string leaves the row's text empty rather than failing.
        holder.binding.tvText.text = item
    }

    /**
     * Inflated detached from the parent; RecyclerView attaches the row.
     */
    class VH(
        parent: ViewGroup, val binding: ItemSearchRecordBinding =
            ItemSearchRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
