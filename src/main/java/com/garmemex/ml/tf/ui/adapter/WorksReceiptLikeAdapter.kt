/*
 * Binds works for a received-likes list. Like counts go to two text views, the description is
 * shortened, and the play count is shown. The picture comes from the first image path for image
 * works and from the cover otherwise, with the key passed only when encrypted is exactly true.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.app.ext.loadDes
import com.garmemex.ml.tf.app.ext.numText
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.databinding.ItemReceiveLikeWorksBinding

class WorksReceiptLikeAdapter : MyBaseQuickAdapter<WorksBean, WorksReceiptLikeAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: WorksBean?) {
        holder.binding.apply {
            tvUserGetLikeCountNew.numText(item!!.info.likeCounts)
            tvUserGetLikeCount.numText(item.info.likeCounts)
            // A 45-character description shows its first 30 characters followed by an ellipsis and
            // a double quote; a description of 30 or fewer is shown whole.
            val desText = if (item.info.description.length > 30) {
                //作品描述超过30个字符时截断
                item.info.description.substring(0, 30) + "…\""
            } else item.info.description
            val info = item.info
            tvWorksContent.text = desText
            tvUploadViewCount.numText(info.playTimes)
            if (info.isImage) {
                val arr = info.imagePaths
                if (!arr.isNullOrEmpty()) {
                    ivUploadImg.loadDes(arr[0],if (info.encrypted == true) info.key else null,info.iv)
                    // Returns from onBindViewHolder itself, because apply is inline, so the cover
                    // load below is skipped.
                    return
                }
            }
            ivUploadImg.loadDes(info.coverPath,if (info.encrypted == true) info.key else null,info.iv)

        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemReceiveLikeWorksBinding = ItemReceiveLikeWorksBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
