/*
 * Shows picked images in a draggable grid whose rows are either real picks or placeholder entries
 * with id 0. Tapping a placeholder opens the image picker with the current real images
 * preselected. Its result goes through submitList, which drops oversized picks, and a placeholder
 * is appended while room remains. Long pressing a real image starts a drag on the shared
 * SwipeRecyclerView. The delete icon removes that row and brings a placeholder back when the list
 * had been full. submitList clears and refills the items list in place rather than replacing it.
 */
package com.garmemex.ml.tf.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.luck.picture.lib.config.MediaType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.model.PictureSelector
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.setSameWidthHeightByLong
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.util.GlideEngine

class PublishImgUploadAdapter(context: Context,private val menuRecyclerView: SwipeRecyclerView,var items:ArrayList<LocalMedia>):BaseAdapter<PublishImgUploadAdapter.ViewHolder>(context) {
    /**
     * Upper bound on images: the picker gets it as its maximum, and it decides when a placeholder
     * is appended.
     */
    private val maxNum=30
    var context:Context=context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_publish_upload_img, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.mMenuRecyclerView=menuRecyclerView
        return viewHolder
    }

    fun add(bean: LocalMedia){
        items.add(bean)
        // The new row is always the last one, so only that index is announced.
        notifyItemInserted(items.size-1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list:MutableList<LocalMedia>){
        items.clear()
        list.forEach {
            // Only picks whose size is at most 10000000 are kept; for example, five picks with one
            // larger leave four items.
            if (it.size<=10000000L){
                items.add(it)
            }
        }
        // A count mismatch means at least one pick was dropped, so a single toast covers all of
        // them.
        if (items.size!=list.size){
            ToastUtils.show(R.string.cover_max_size)
        }
        // The whole list was replaced, so every row is refreshed at once.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =items.size

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var mMenuRecyclerView: SwipeRecyclerView? = null
        var root:View=itemView.findViewById(R.id.root)
        var ivUploadImg:ImageView=itemView.findViewById(R.id.ivUploadImg)
        var ivUploadImgDel:ImageView=itemView.findViewById(R.id.ivUploadImgDel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.root.setSameWidthHeightByLong()
        val myPosition = holder.bindingAdapterPosition
        val bean = items[myPosition]
        // A null or blank path becomes null, so Coil is given no source for that row.
        val path = bean.absolutePath.takeIf {
            !it.isNullOrBlank()
        }?:null
        holder.ivUploadImg.load(path)
        // Placeholders carry id 0 and cannot be deleted, so their delete icon is hidden.
        if (bean.id==0L){
            holder.ivUploadImgDel.gone()
        }else{
            holder.ivUploadImgDel.visible()
        }
        // The taps read the position anew, since drags and removals move rows without rebinding them.
        holder.ivUploadImgDel.setOnClickListener {
            val myPosition = holder.bindingAdapterPosition
            val oldSize = this.items.size

            // Only real images are removed; a placeholder row is left as it is.
            if (this.items[myPosition].id != 0L){
                this.items.removeAt(myPosition)
                notifyItemRemoved(myPosition)
            }
            // If the list held maxNum images and no placeholder before this tap, a placeholder is
            // appended after the removal.
            if (oldSize == maxNum && this.items.none { it.id == 0L }) {
                add(LocalMedia())
            }
        }
        holder.ivUploadImg.setOnLongClickListener {
            val myPosition = holder.bindingAdapterPosition
            // A placeholder cancels the press so it cannot be dragged, and any other row starts a
            // drag; returning false leaves the event unconsumed.
            items[myPosition].takeIf {
                it.id==0L
            }?.run {
                menuRecyclerView.cancelLongPress()
            }?:run {
                menuRecyclerView.startDrag(holder)
            }
            false
        }
        holder.ivUploadImg.clickNoRepeat {
            val myPosition = holder.bindingAdapterPosition
            items[myPosition].takeIf {
                it.id==0L
            }?.run {
                    val build = PictureSelector.create(context)
                        .openGallery(MediaType.IMAGE)
                        .isDisplayCamera(false)
                // Only real images are preselected, and the picker's result then replaces the
                // whole list, those images included.
                val selectList=items.filter {
                    it.id!=0L
                }.toMutableList()
                if (selectList.isNotEmpty()){
                    build.setSelectedData(selectList)
                }
                    build.setImageEngine(GlideEngine.create())
                        .setMaxSelectNum(maxNum)
                        .forResult(object : OnResultCallbackListener {
                        override fun onResult(result: MutableList<LocalMedia>) {
                            submitList(result)
                            // Uses the count kept after oversized picks are dropped. With fewer
                            // than maxNum kept, for example 12, a placeholder follows the images.
                            if (items.size<maxNum){
                                add(LocalMedia())
                            }
                        }
                        override fun onCancel() {}
                    })
            }
        }
    }

}
