/*
 * Shows a ranked list of hot search keywords, one SearchHotBean per row, with its rank and keyword
 * text.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.data.response.SearchHotBean
import com.garmemex.ml.tf.databinding.ItemSearchHotBinding

class SearchHotAdapter:MyBaseQuickAdapter<SearchHotBean,SearchHotAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SearchHotBean?) {
        // The rank is 1-based: position 0 shows "1", position 4 shows "5".
        holder.binding.tvTextIndex.text = "${position+1}"
        // A null item throws here because of !!.
        holder.binding.tvText.text = item!!.keyWords
    }


    /**
     * Row views are inflated with attachToRoot false because RecyclerView adds them.
     */
    class VH(
        parent: ViewGroup, val binding: ItemSearchHotBinding =
            ItemSearchHotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
