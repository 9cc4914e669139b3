/*
 * Screen for publishing a work either as one video or as a set of images, together with a text
 * content and at least one label. The tab list switches which upload section is shown, and the
 * publish button reads the same tab position to choose which inputs to validate and which view
 * model call to make. The selected video is held in a one-slot array, where an empty LocalMedia
 * means none is selected. The image adapter's list always carries one entry with id 0 that is not
 * a chosen image. Labels live in static WorksViewModel fields that the label screen fills; this
 * screen re-reads them on resume and on live-data changes, then clears them in onDestroy.
 */
package com.garmemex.ml.tf.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.commonTips
import com.garmemex.ml.tf.app.util.MyUtil
import com.garmemex.ml.tf.databinding.ActivityPublishWorksBinding
import com.garmemex.ml.tf.ui.adapter.PublishImgUploadAdapter
import com.garmemex.ml.tf.ui.adapter.PublishLabelAdapter
import com.garmemex.ml.tf.ui.dialog.DialogManager
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import com.luck.picture.lib.config.MediaType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.model.PictureSelector
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import java.util.Collections
import me.hgj.mvvmhelper.coil.loadVideoFrame
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.ext.setTextSelection
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.util.GlideEngine

class PublishWorksActivity : BaseActivity<WorksViewModel, ActivityPublishWorksBinding>() {

    /**
     * Assigned in initView; the publish handler, the clear button and the move listener all read
     * it, so they must not run before initView.
     */
    private lateinit var mImgAdapter: PublishImgUploadAdapter

    private val mLabelAdapter = PublishLabelAdapter()

    /**
     * Single slot for the chosen video; an empty LocalMedia means no video, and the publish check
     * and the picker preselection both test its path for blank.
     */
    val mVideoPaths = arrayOf(LocalMedia())

    override fun onClickToolBarRight() {
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The field cannot be focused and has no key listener, so the keyboard cannot edit it; its
        // text is only set through the title dialog opened from its click handler.
        mBind.etContent.apply {
            setFocusable(false)
            keyListener = null
        }
        //设置标题
        mToolbar.apply {
            leftLay.gone()
            setCenterTitle(R.string.publish).setOnClickRightText(R.string.cancel_publish)
        }
        // Position 0 is video and 1 is images; the charge options only show for video.
        mBind.rvTab.initRv(arrayOf<Any>(R.string.video, R.string.img)) { position ->
            if (position == 0) {
                mBind.layUploadVideo.visible()
                mBind.llCharge.visible()
                mBind.rvUploadImg.gone()
                mBind.layUploadImg.gone()
            } else {
                mBind.layUploadVideo.gone()
                mBind.llCharge.gone()
                mBind.rvUploadImg.visible()
                mBind.layUploadImg.visible()
            }
        }

        // The list starts with one empty LocalMedia, so a list of size 1 means no image has been
        // picked yet.
        mImgAdapter = PublishImgUploadAdapter(this, mBind.rvUploadImg, arrayListOf(LocalMedia()))
        mBind.rvUploadImg.adapter = mImgAdapter
        mBind.rvWorksLabel.adapter = mLabelAdapter
        mBind.rvUploadImg.grid(4)
        mBind.rvWorksLabel.grid(3)
        // Charge is the default; the two radio buttons are kept mutually exclusive by the click
        // listeners in initEvent.
        mBind.rbCharge.isChecked = true
    }

    override fun showToolBar(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Picks up any labels chosen on the label screen, which writes into the shared static
        // list.
        mLabelAdapter.submitList(WorksViewModel.selLabelList)
    }

    override fun initEvent() {
        mBind.ivUploadVideoDel.clickNoRepeat {
            it.gone()
            // Resets the slot so the publish check fails again and the picker opens with nothing
            // preselected.
            mVideoPaths[0] = LocalMedia()
            mBind.ivVideoFile.setImageBitmap(null)
            mBind.ivVideoCover.setImageBitmap(null)
        }
        mBind.layLabelList.clickNoRepeat {
            toStartActivity(PublishWorksLabelActivity::class.java)
        }
        mBind.etContent.clickNoRepeat {
            DialogManager.inputWorksTitle(this, it.textStringTrim()) { text ->
                it.setTextSelection(text)
            }
        }
        mBind.tvPublish.clickNoRepeat {
            // Validation runs in order: media first, then content length, then labels; each
            // failure shows a tip and stops the publish.
            if (mBind.rvTab.position() == 0) {
                if (mVideoPaths[0].absolutePath.isNullOrBlank()) {
                    commonTips(R.string.sel_publish_video)
                    return@clickNoRepeat
                }
            } else {
                // A size of 1 means only the initial empty entry is present.
                if (mImgAdapter.items.size == 1) {
                    commonTips(R.string.sel_publish_img)
                    return@clickNoRepeat
                }
            }
            // Uses the raw field length, before the trim applied on the next step.
            if (mBind.etContent.length() < 2) {
                commonTips(R.string.rule_publish_content_length)
                return@clickNoRepeat
            }
            if (mLabelAdapter.itemCount == 0) {
                commonTips(R.string.pls_select_label_1)
                return@clickNoRepeat
            }
            val textContent = mBind.etContent.textString().trim()
            if (mBind.rvTab.position() == 0) {
                // Saves the cover view's current image as a file; that file is deleted once the
                // publish result arrives.
                val coverPath = MyUtil.saveViewInPhone(this, mBind.ivVideoCover)
                // If the call returns null, no observer is attached and the screen stays open.
                mViewModel.publishWorksVideo(
                    textContent,
                    mVideoPaths[0].absolutePath!!,
                    coverPath,
                    mBind.rbCharge.isChecked
                )?.observe(this) {
                    FileUtils.delete(coverPath)
                    ToastUtils.show(R.string.publish_suc)
                    finish()
                }
            } else {
                // Sends the adapter's whole list, including its id-0 entry.
                mViewModel.publishWorksImg(
                    textContent,
                    mImgAdapter.items
                )?.observe(this) {
                    ToastUtils.show(R.string.publish_suc)
                    finish()
                }
            }
        }
        mLabelAdapter.setOnItemClickListener { _, _, _ ->
            toStartActivity(PublishWorksLabelActivity::class.java)
        }
        mBind.rvUploadImg.setOnItemMoveListener(mItemMoveListener)

        mBind.tvAllClear.clickNoRepeat {
            // Resets the list to the single empty entry, which leaves the image tab in its "no
            // image" state.
            mImgAdapter.submitList(arrayListOf(LocalMedia()))
        }
        mBind.ivVideoFile.clickNoRepeat {
            PictureSelector.create(this)
                .openGallery(MediaType.VIDEO)
                .isDisplayCamera(false)
                .setSelectedData((if (mVideoPaths[0].path.isNullOrBlank()) emptyList() else arrayListOf(mVideoPaths[0])).toMutableList())
                .setImageEngine(GlideEngine.create())
                .setMaxSelectNum(1)
                .forResult(object : OnResultCallbackListener {
                    override fun onResult(result: List<LocalMedia>) {
                        // An empty result keeps the previous selection unchanged.
                        if (result.isNotEmpty()) {
                            mBind.ivUploadVideoDel.visible()
                            mVideoPaths[0] = result[0]
                            // The same first frame fills both the video tile and the cover view,
                            // and the cover view is later saved as the cover file.
                            mBind.ivVideoFile.loadVideoFrame(mVideoPaths[0].absolutePath!!)
                            mBind.ivVideoCover.loadVideoFrame(mVideoPaths[0].absolutePath!!)
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }
        // Unchecks the other option by hand so only one of charge and free is ever checked.
        mBind.rbCharge.setOnClickListener {
            mBind.rbCharge.isChecked = true
            mBind.rbFree.isChecked = false
        }
        mBind.rbFree.setOnClickListener {
            mBind.rbCharge.isChecked = false
            mBind.rbFree.isChecked = true
        }
    }

    override fun initLiveData() {
        // The live data is static and nullable; if it is null, no observer is attached and only
        // onResume refreshes the labels.
        WorksViewModel.selLabelLiveData?.observe(this){
            mLabelAdapter.submitList(WorksViewModel.selLabelList)
        }
    }

    /**
     * Reorders the image list while it is dragged, keeping the id-0 entry out of any move.
     */
    private var mItemMoveListener: OnItemMoveListener = object : OnItemMoveListener {
        /**
         * Item is dragged, exchanging data.
         * 拖拽，交换数据。
         *
         * @param srcHolder the dragged Holder.
         * @param srcHolder 拖拽的Item。
         *
         * @param targetHolder the targets Holder.
         * @param targetHolder 被拖拽到的目标Item。
         *
         * @return if exchanged，true, otherwise false.
         * @return 被交换返回true，否则false。
         */
        override fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
            // Get adapterPosition.
            // 得到当拖拽的viewHolder的position
            val fromPosition = srcHolder.bindingAdapterPosition
            // 拿到当前拖拽到的item的viewHolder
            val toPosition = targetHolder.bindingAdapterPosition

            // 最后一个不参与移动
            if (toPosition == mImgAdapter.itemCount - 1) {
                // Dropping onto the last position is refused when that entry has id 0; at any
                // other target, dragging an id-0 entry is refused.
                if (mImgAdapter.items[toPosition].id == 0L) {
                    return false
                }
            } else if (mImgAdapter.items[fromPosition].id == 0L) {
                return false
            }

            // And notify it.
            // 然后调用mAdapter的notifyItemMoved(int, int)方法通知它

            if (fromPosition < toPosition) {
                // 分别把中间所有的item的位置重新交换
                for (i in fromPosition until toPosition) {
                    // Adjacent swaps shift the dragged item into place; moving from 1 to 3 swaps
                    // (1,2) then (2,3), so the old items at 2 and 3 end up at 1 and 2.
                    Collections.swap(mImgAdapter.items, i, i + 1)
                }
            } else {
                // Mirror case for upward drags; moving from 3 to 1 swaps (3,2) then (2,1).
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mImgAdapter.items, i, i - 1)
                }
            }
            // One move notification matches the shifted list, because the in-between items each
            // moved by one.
            mImgAdapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideOffKeyboard(this)
        // The label list and its live data are static, so they are cleared here and the next
        // opening of the screen starts with no labels.
        WorksViewModel.selLabelList?.clear()
        WorksViewModel.selLabelList = null
        WorksViewModel.selLabelLiveData?.removeObservers(this)
        WorksViewModel.selLabelLiveData = null
    }
}
