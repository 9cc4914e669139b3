/*
 * Shows the progress of saving one work and starts its download through Aria. An image set becomes
 * a group task saved into a new time-named folder, and a video becomes a single task saved as a
 * time-named .mp4. The task id lives in the companion's downloadId, shared by every instance, and
 * isGroup picks the matching cancel call. downloadSuc, downloadFail and Cancel all end in finish,
 * which clears the id, hides the view and runs the caller's onFinish.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.arialyy.aria.core.Aria
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.databinding.LayDownloadWorksBinding
import com.hjq.toast.ToastUtils
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.currentTimeMills
import me.hgj.mvvmhelper.ext.pathDownload
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible

/**
 * 作品保存进度, 图集为 Aria 组任务, 视频为单任务; 子类接收 Aria 回调
 */
open class DownloadView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        /**
         * 0 = 没有保存中的作品, 同时只保存一个
         */
        var downloadId = 0L
    }

    val binding = LayDownloadWorksBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Saved name of each image, in imagePaths order; refilled at the start of every group
     * download.
     */
    val fileNames = arrayListOf<String>()
    /**
     * The folder of an image set or the directory of a video file; shown in the success toast.
     */
    var path = ""
    private var isGroup = false
    private var mOnFinish: () -> Unit = {}

    var progress = 0
        set(value) {
            field = value
            // For example, 42 shows as "42%".
            binding.tvProgress.text = "$value%"
        }

    init {
        // Hidden until downloadStart shows it.
        gone()
        binding.tvCancel.clickNoRepeat {
            // Group and single tasks are loaded through different Aria calls, so cancel must match
            // how the task was created.
            if (isGroup) Aria.download(this).loadGroup(downloadId).cancel()
            else Aria.download(this).load(downloadId).cancel()
            finish()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach means Aria calls back only while the
        // view is in a window.
        Aria.download(this).register()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Aria.download(this).unRegister()
    }

    /**
     * 图集下载到以时间命名的文件夹, 视频下载 videoDownload
     */
    open fun downloadStart(worksBean: WorksBean, onFinish: () -> Unit) {
        mOnFinish = onFinish
        progress = 0
        binding.tvCancel.visible()
        visible()
        // isImage decides both the kind of Aria task and the later cancel path.
        isGroup = worksBean.info.isImage
        if (isGroup) {
            binding.tvStatus.setText(R.string.download_ing_img)
            val imgList = worksBean.info.imagePaths ?: arrayListOf()
            fileNames.clear()
            imgList.forEach {
                // Drops any query and keeps the last path segment, so "a/b/c.jpg?w=1" becomes
                // "c.jpg".
                fileNames.add(it.split("?").first().split("/").last())
            }
            // A new folder per download, named by the current time, so each set is kept apart.
            path = pathDownload + currentTimeMills
            // unknownSize lets the group start without knowing the total size; the returned id is
            // what Cancel uses.
            downloadId = Aria.download(this)
                .loadGroup(imgList)
                .setDirPath(path)
                .ignoreCheckPermissions()
                .setSubFileName(fileNames)
                .unknownSize()
                .create()
        } else {
            binding.tvStatus.setText(R.string.download_ing_video)
            path = pathDownload
            // videoDownload must be non-null for a video work, or !! throws; the file goes
            // straight into pathDownload.
            downloadId = Aria.download(this)
                .load(worksBean.info.videoDownload!!)
                .setFilePath("$path$currentTimeMills.mp4")
                .ignoreCheckPermissions()
                .create()
        }
    }

    fun downloadSuc() {
        ToastUtils.show(String.format(context.getString(R.string.save_suc), path))
        finish()
    }

    fun downloadFail() {
        ToastUtils.show(R.string.save_fail)
        finish()
    }

    private fun finish() {
        // 0 marks that nothing is saving.
        downloadId = 0L
        gone()
        mOnFinish()
    }
}
