/*
 * Downloads every image of the current work as one Aria group task into a new timestamped folder,
 * shows progress, and passes each saved file to MyUtil.insertMediaPic when done. downStart cancels
 * any earlier task, records each file's name and starts the group. The Aria callbacks then update
 * the progress bar and dialog inherited from WorksPlayerFragment. A downloadId of 0 means no task
 * is active. Aria is registered in initPreView and unregistered in onDestroy after a final cancel.
 */
package com.garmemex.ml.tf.ui.play

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadGroupTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.util.MyUtil
import me.hgj.mvvmhelper.ext.currentTimeMills
import me.hgj.mvvmhelper.ext.pathDownload

class WorksPlayerImgListFragment : WorksPlayerFragment(), DownloadGroupTaskListener {
    /**
     * Folder of the current group download. downStart sets it, and onTaskComplete reads it again
     * to build each file path.
     */
    var path = ""
    private val fileNames = arrayListOf<String>()

    override fun downCancel() {
        super.downCancel()
        // The guard makes repeated calls harmless: downStart and onDestroy both call this, and
        // only a live task is cancelled and its dialog cleared.
        if (downloadId != 0L) {
            Aria.download(this).load(downloadId).cancel()
            downloadId = 0L
            mDialog?.dismiss()
            mDialog = null
        }
    }

    override fun downStart() {
        downCancel()
        fileNames.clear()
        val imgList = mWorksBean!!.info.imagePaths
        // A null or empty list shows an error toast and starts nothing, leaving downloadId at 0.
        if (imgList == null || imgList.isEmpty()) {
            ToastUtils.show(R.string.tips_data_error)
            return
        }
        imgList.forEach {
            fileNames.add(it.split("?").first().split("/").last())
        }
        // Each run gets a new folder named from the current time, so repeated saves do not mix
        // files. pathDownload is concatenated directly, so it must supply any separator.
        path = pathDownload+  currentTimeMills
        downloadId = Aria.download(this)
            .loadGroup(imgList)
            .setDirPath(path)
            .ignoreCheckPermissions()
            .setSubFileName(fileNames)
            .unknownSize()
            .create()
    }

    override fun initPreView() {
        // Registering before the base setup lets Aria deliver the group-task callbacks below to
        // this fragment.
        Aria.download(this).register()
        super.initPreView()
    }

    override fun onDestroy() {
        super.onDestroy()
        downCancel()
        Aria.download(this).unRegister()
    }

    override fun onWait(task: DownloadGroupTask?) {
    }

    override fun onPre(task: DownloadGroupTask?) {
    }

    override fun onTaskPre(task: DownloadGroupTask?) {
    }

    override fun onTaskResume(task: DownloadGroupTask?) {
    }

    override fun onTaskStart(task: DownloadGroupTask?) {
    }

    override fun onTaskStop(task: DownloadGroupTask?) {
    }

    override fun onTaskCancel(task: DownloadGroupTask?) {
    }

    override fun onTaskFail(task: DownloadGroupTask?, e: Exception?) {
        mDialog?.dismiss()
        mDialog = null
    }

    override fun onTaskComplete(task: DownloadGroupTask?) {
        mDialog?.dismiss()
        mDialog = null
        // Uses the same fileNames given to setSubFileName, so each built path matches a downloaded
        // file.
        fileNames.forEach {
            MyUtil.insertMediaPic(requireActivity(), path + "/" + it)
        }
        val tips = String.format(getString(R.string.save_suc),path)
        ToastUtils.show(tips)
    }

    override fun onTaskRunning(task: DownloadGroupTask?) {
        task?.let {
            mProgress?.let { progress ->
                val params = progress.layoutParams
                // Bar width scales with the percentage: mOneWidth 3.0 at 40 percent gives a width
                // of 120.
                params.width = (mOneWidth * it.percent).toInt()
                mProgress!!.layoutParams = params
                mTvText!!.text = "   " + it.percent + "%"
            }
        } ?: { mDialog?.dismiss() }
    }

    override fun onNoSupportBreakPoint(task: DownloadGroupTask?) {
    }
}
