/*
 * Shows notices as rows holding a title and a creation time. It builds on MyBaseQuickAdapter, so
 * callers can append pages with addRows and check isNoMore. Each holder inflates its own binding
 * from the parent passed in at creation.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.data.response.NoticeBean
import com.garmemex.ml.tf.databinding.ItemNotificationNoticeBinding

class NotificationListAdapter : MyBaseQuickAdapter<NoticeBean, NotificationListAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
    
    override fun onBindViewHolder(holder: VH, position: Int, item: NoticeBean?) {
        val binding = holder.binding
        // The item must not be null, because the !! throws for a null slot.
        binding.tvNoticeTitle.text = item!!.noticeTitle
        binding.tvNoticeCreateAt.text = item.createTime
    }
    
    class VH(
        parent: ViewGroup,
        val binding: ItemNotificationNoticeBinding = ItemNotificationNoticeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
