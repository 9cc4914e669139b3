/*
 * Adapter for the reply rows inside one comment. It is built with the parent bean's currentList as
 * its data, so it holds the replies that list contains when the parent row is bound. Each VH
 * inflates ItemWorksCommentChildBinding.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garmemex.ml.tf.data.response.WorksCommentListBean
import com.garmemex.ml.tf.databinding.ItemWorksCommentChildBinding

class WorksCommentChildAdapter(bean: WorksCommentListBean) :
    BaseQuickAdapter<WorksCommentListBean, WorksCommentChildAdapter.VH>(bean.currentList) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: WorksCommentListBean?) {
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemWorksCommentChildBinding = ItemWorksCommentChildBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
