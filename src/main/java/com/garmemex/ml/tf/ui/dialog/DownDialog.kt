/*
 * Downloads one file at a time through Aria and draws its progress into views the caller hands in.
 * newDialog asks for storage permission and builds a dialog only when all requested permissions
 * are granted, then runs the caller's block on it. The dialog registers itself as an Aria listener
 * when built and, on dismiss, cancels its live task and unregisters. startDown stores the URL and
 * task id the Aria callbacks compare against; progress and completion update the views, while
 * failure and cancel go to the failure callback.
 */
package com.garmemex.ml.tf.ui.dialog

import android.content.Context
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import kotlin.math.roundToInt
import me.hgj.mvvmhelper.ext.pathDownload

// dialog theme
class DownDialog(context: Context) : Dialog(context, R.style.commonDialogTheme), DownloadTaskListener {


    /**
     * mOnSuc receives the path of the finished file; both callbacks stay null until setOnSuc or
     * setOnFail is called.
     */
    private var mOnSuc: ((String) -> Unit)? = null
    private var mOnFail: (() -> Unit)? = null

    private var progressView: View? = null
    private var progressTextView: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Width in pixels of one percent of progress: the progress view is set to percent times this,
     * so 3f at 42% gives 126 px and at completion 300 px.
     */
    private var oneProgressWidth: Float = 0f

    fun setProgressView(view: View?) { progressView = view }
    fun setProgressTextView(view: TextView?) { progressTextView = view }
    fun setProgressBar(bar: ProgressBar?) { progressBar = bar }
    fun setOneProgressWidth(width: Float) { oneProgressWidth = width }

    /**
     * 0L means no task has been created yet, so neither startDown nor dismiss cancels anything.
     */
    private var taskId: Long = 0L
    /**
     * fileName is appended to this path with no separator added between them.
     */
    private var path: String = pathDownload
    private var mUrl: String

    init {
        Aria.download(this).register()
        setOnDismissListener {
            if (taskId != 0L) {
                Aria.download(this).load(taskId).cancel()
            }
            Aria.download(this).unRegister()


        }
        mUrl=""
    }


    companion object {
        fun newDialog(context: Context, onSuc: DownDialog.() -> Unit) {
            XXPermissions.with(context).run {
                // Build.VERSION_CODES.R is Android 11; from there on the all-files permission is
                // requested instead of the write permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permission(Permission.MANAGE_EXTERNAL_STORAGE)
                } else {
                    permission(Permission.WRITE_EXTERNAL_STORAGE)
                }
                request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (!allGranted) {
                            ToastUtils.show(R.string.no_all_agree)
                            return
                        }
                        // The block is called with the new dialog as its receiver, so setOnSuc,
                        // setProgressView and startDown can be called inside it without
                        // qualification.
                        onSuc(DownDialog(context))
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            ToastUtils.show(R.string.forever_no_agree_files)
                            XXPermissions.startPermissionActivity(context, permissions)
                        } else {
                            ToastUtils.show(R.string.get_file_permission_fail)
                        }
                    }
                })
            }
        }
    }


    fun setOnSuc(onSuc: (filePath: String) -> Unit): DownDialog {
        mOnSuc = onSuc
        return this
    }

    fun setOnFail(onFail: () -> Unit): DownDialog {
        mOnFail = onFail
        return this
    }

    fun startDown(url: String, fileName: String) {
        if (taskId != 0L) {
            Aria.download(this).load(taskId).cancel()
        }
        mUrl = url
        // create() returns the id kept in taskId for the cancel checks, while the running and
        // complete callbacks match task.key against mUrl instead.
        taskId = Aria.download(this).load(url).setFilePath(path + fileName).ignoreCheckPermissions()
            .create()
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

    /**
     * A cancel of the current task is reported through the same failure callback as an error. The
     * cancel of a task that startDown replaced is not.
     */
    override fun onTaskCancel(task: DownloadTask?) {
        if (task?.entity?.id == taskId) mOnFail?.invoke()
    }

    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        mOnFail?.invoke()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        // Success is reported only when setProgressView was called; then progressTextView and
        // mOnSuc must also be set, or the !! calls throw.
        if (task != null && task.key == mUrl) {
            if (progressView != null) {
                progressView!!.layoutParams.also {
                    it.width = (100 * oneProgressWidth).roundToInt()
                    progressView!!.layoutParams = it
                }
                progressTextView!!.text = "100%"
                mOnSuc!!(task.filePath)
            }
        }
    }

    override fun onTaskRunning(task: DownloadTask?) {
        if (task != null && task.key == mUrl) {
            if (progressView != null) {
                progressView!!.layoutParams.also {
                    it.width = (task.percent * oneProgressWidth).roundToInt()
                    progressView!!.layoutParams = it
                }
                progressTextView!!.text = "${task.percent}%"
                setProgressBarProcess(task.percent.toDouble())
            }
        }
    }


    /**
     * Draws a left-to-right gradient from opaque white to white whose alpha is the progress
     * fraction: at 40 the end color is #66FFFFFF; at 0 the start drops to half alpha, #80FFFFFF,
     * and the end is #00FFFFFF. onTaskComplete does not call this.
     */
    private fun setProgressBarProcess(progressValue: Double) {
        var startColor = Color.parseColor(addAlpha("#FFFFFF", 1.0))
        var endColor = Color.parseColor(addAlpha("#FFFFFF", progressValue / 100))
        if (progressValue == 0.0) {
            startColor = Color.parseColor(addAlpha("#FFFFFF", 0.5))
            endColor = Color.parseColor(addAlpha("#FFFFFF", progressValue / 100))
        }
        progressBar?.setRoundedProgressDrawable(startColor, endColor, 16f)
    }

    private fun addAlpha(originalColor: String, alpha: Double): String {
        // alpha must lie in 0..1: 0.05 gives round(12.75) = 13, hex d, padded to 0d, and 1.0 gives
        // ff; above 1 the hex part grows past two digits, which Color.parseColor does not accept
        // as #AARRGGBB.
        val alphaFixed = Math.round(255 * alpha).toInt()
        var alphaHex = Integer.toHexString(alphaFixed).padStart(2, '0')
        return "#" + alphaHex + originalColor.replace("#", "")
    }

    private fun ProgressBar.setRoundedProgressDrawable(
        startColor: Int,
        endColor: Int,
        cornerRadius: Float
    ) {
        // 创建一个渐变颜色数组
        val colors = intArrayOf(startColor, endColor)
        // 创建渐变对象
        val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        // The radius is in pixels, and the gradient replaces the bar's whole progress drawable.
        gradient.cornerRadius = cornerRadius
        // 设置进度条 Drawable
        progressDrawable = gradient
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }

}
