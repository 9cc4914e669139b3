/*
 * Download view for a single video task: downloadStart records the video URL plus key and iv from
 * the work item, and each Aria callback acts only when the task key equals that URL. A finished
 * file is passed with key and iv to MyUtil.mp4AddLogo, whose callbacks report success, hide this
 * view or show progress.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.util.AttributeSet
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.util.MyUtil
import com.garmemex.ml.tf.data.response.WorksBean
import me.hgj.mvvmhelper.ext.getCurrentActivity
import me.hgj.mvvmhelper.ext.gone

class DownloadVideoView : DownloadView, DownloadTaskListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var mDownloadUrl = ""
    private lateinit var mKey: String
    private lateinit var mIv: String

    override fun downloadStart(worksBean: WorksBean, onFinish: () -> Unit) {
        // Each !! throws if the field is null, before super.downloadStart is reached.
        mDownloadUrl = worksBean.info.videoDownload!!
        mKey = worksBean.info.key!!
        mIv = worksBean.info.iv!!
        super.downloadStart(worksBean, onFinish)
    }

    override fun onWait(task: DownloadTask?) {
    }

    override fun onPre(task: DownloadTask?) {
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        val key= task!!.key
        if (key == mDownloadUrl)
        downloadFail()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        val key= task!!.key
        if (key == mDownloadUrl){
            // downloadId is reset as soon as the download itself is done, before the logo step
            // runs.
            downloadId = 0
            // getCurrentActivity()!! throws when no activity is found. The third callback reuses
            // the progress bar for the logo step: cancel is hidden and the status switches to the
            // importing text.
            MyUtil.mp4AddLogo(getCurrentActivity()!!, task.filePath, mKey, mIv, {
                downloadSuc()
            }, {
                gone()
            }, {
                binding.tvCancel.gone()
                binding.tvStatus.setText(R.string.import_video_ing)
                progress = it
            })
        }
    }

    override fun onTaskRunning(task: DownloadTask?) {
        val key= task!!.key
        if (key == mDownloadUrl){
            progress = task.percent
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }


}
