/*
 * Shows items of any type in ItemTestBinding rows; binding does nothing, so every row keeps the
 * layout's defaults whatever the item is.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.databinding.ItemTestBinding

class TestAdapter : MyBaseQuickAdapter<Any, TestAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemTestBinding = ItemTestBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The item and position are unused here.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Any?) {
    }

}
