/*
 * Binds a user's works into fixed-ratio grid cells. Each bind sizes the cell from its width and
 * loads the first image path, or the cover if there are no image paths. It shows either the play
 * count or a status label, depending on isNormal. The delete icon appears only when isMeByUser
 * holds for the work's user. Every visibility is set again on each bind, so a recycled cell keeps
 * nothing from the work it showed before.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.app.ext.isMeByUser
import com.garmemex.ml.tf.app.ext.loadDes
import com.garmemex.ml.tf.app.ext.numText
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.databinding.ItemUserWorksBinding
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.inVisible
import me.hgj.mvvmhelper.ext.setWidthHeightByScaleByWidth
import me.hgj.mvvmhelper.ext.visible

/**
 * 类描述: 个人作品简陋列表 adapter
 *
 **/
class UserWorksSimpleAdapter : MyBaseQuickAdapter<WorksBean, UserWorksSimpleAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: WorksBean?) {
        holder.binding.apply {
            // Runs on every bind, with 250 by 360 as the width-to-height ratio the cell's height
            // is derived from.
            root.setWidthHeightByScaleByWidth(250, 360)
            val arr = item!!.info.imagePaths
            if (!arr.isNullOrEmpty()) {
                // The key is passed only when encrypted is exactly true; null or false gives a
                // null key, while iv is always passed as it is.
                ivUploadImg.loadDes(arr[0],if (item.info.encrypted == true) item.info.key else null,item.info.iv)
            } else {
                ivUploadImg.loadDes(item.info.coverPath,if (item.info.encrypted == true) item.info.key else null,item.info.iv)
            }
            if (item.isNormal()) {
                tvUploadViewCount.visible()
                layWorksStatus.inVisible()
            } else {
                tvUploadViewCount.inVisible()
                layWorksStatus.visible()
                tvWorksStatus.setText(item.statusStrId())
            }
            tvUploadViewCount.numText(item.info.playTimes)
            if (item.user.isMeByUser()) {
                ivUploadImgDel.visible()
            } else {
                ivUploadImgDel.gone()
            }
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemUserWorksBinding = ItemUserWorksBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
