/*
 * Download view driven by Aria group download callbacks: a failure calls downloadFail, completion
 * hands each saved file to MyUtil.insertMediaPic before calling downloadSuc, and running updates
 * copy the group percent into progress. The other callbacks do nothing.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.util.AttributeSet
import com.arialyy.aria.core.download.DownloadGroupTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask
import com.garmemex.ml.tf.app.util.MyUtil

class DownloadImgView : DownloadView, DownloadGroupTaskListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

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

    override fun onTaskFail(task: DownloadGroupTask?, e: java.lang.Exception?) =
        downloadFail()

    override fun onTaskComplete(task: DownloadGroupTask?) {
        // Each path is path joined with a file name, e.g. /dir and a.jpg give /dir/a.jpg.
        for (name in fileNames) {
            MyUtil.insertMediaPic(context, "$path/$name")
        }
        downloadSuc()
    }

    override fun onTaskRunning(task: DownloadGroupTask?) {
        // No task key is checked here, unlike the video view, and a null task throws at the !!.
        progress = task!!.percent
    }

    override fun onNoSupportBreakPoint(task: DownloadGroupTask?) {
    }
}
