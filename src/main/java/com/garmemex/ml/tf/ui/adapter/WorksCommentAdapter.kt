/*
 * Shows top-level comments, each with its own nested list of replies built from that comment's
 * currentList, plus expand and collapse controls driven by page and countPage. pageAdd and
 * pageZero change page on the stored bean and rebind that row. Rebinding runs onBindViewHolder
 * again, which creates a fresh child adapter for the row.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.data.response.WorksCommentListBean
import com.garmemex.ml.tf.databinding.ItemWorksCommentBinding
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.inVisible
import me.hgj.mvvmhelper.ext.visible

class WorksCommentAdapter :
    MyBaseQuickAdapter<WorksCommentListBean, WorksCommentAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: WorksCommentListBean?) {
        val mAdapter = WorksCommentChildAdapter(item!!)
        holder.binding.apply {
            rvCommentChild.adapter = mAdapter
            rvCommentChild.layoutManager = LinearLayoutManager(context)
            // With countPage 3: page 0 hides the collapse text and shows groupMore, page 1 or 2
            // shows both, and page 3 shows the collapse text while making groupMore invisible. A
            // countPage of 0 or less hides both.
            if (item.countPage > 0) {
                if (item.page > 0) {
                    tvHideCommentChild.visible()
                } else {
                    tvHideCommentChild.gone()
                }
                if (item.countPage == item.page) {
                    groupMore.inVisible()
                } else {
                    groupMore.visible()
                }
            } else {
                groupMore.gone()
                tvHideCommentChild.gone()
            }
            // Counts replies not yet in currentList; for example, 10 in list with 3 shown gives 7.
            tvUserReplyCommentCount.text =
                "查看 ${item.list.size - item.currentList.size} 条回复"
        }
    }

    fun pageAdd(position: Int) {
        val bean = items[position]
        bean.page += 1
        notifyItemChanged(position)
    }

    fun pageZero(position: Int) {
        val bean = items[position]
        bean.page = 0
        notifyItemChanged(position)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemWorksCommentBinding = ItemWorksCommentBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
