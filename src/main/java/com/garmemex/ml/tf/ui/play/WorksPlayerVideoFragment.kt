/*
 * Downloads the current work's video as a single Aria task, then hands the saved MP4 to
 * MyUtil.mp4AddLogo with the work's key and IV while the player is paused. downStart asks the view
 * model for a URL through getWithLogoWorks and starts the download only when that LiveData emits.
 * mUrl then holds the task key, and every callback that touches the UI first compares the task key
 * with it, so events from other tasks are ignored. The nested converters rebuild playlist and
 * segment URLs relative to an M3U8 address.
 */
package com.garmemex.ml.tf.ui.play

import android.net.Uri
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.processor.IBandWidthUrlConverter
import com.arialyy.aria.core.processor.IKeyUrlConverter
import com.arialyy.aria.core.processor.IVodTsUrlConverter
import com.arialyy.aria.core.task.DownloadTask
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.util.MyUtil
import me.hgj.mvvmhelper.ext.currentTimeMills
import me.hgj.mvvmhelper.ext.pathDownload
import kotlin.random.Random

class WorksPlayerVideoFragment : WorksPlayerFragment(), DownloadTaskListener {

    /**
     * Key of the active download. It is set to videoPathUrl first and replaced by the URL from
     * getWithLogoWorks before the task starts.
     */
    private var mUrl = ""
    private var mKey = ""
    private var mIV = ""

    override fun downCancel() {
        super.downCancel()
        if (downloadId != 0L) {
            Aria.download(this).load(downloadId).cancel()
            downloadId = 0L
            mDialog?.dismiss()
            mDialog = null
        }
    }

    override fun downStart() {
        downCancel()
        mUrl = mWorksBean!!.info.videoPathUrl
        mKey = mWorksBean!!.info.key.toString()
        mIV = mWorksBean!!.info.iv.toString()
        // If getWithLogoWorks returns null, nothing is observed and no download starts. Each
        // emission refreshes mUrl, mKey and mIV before creating a task.
        mViewModel.getWithLogoWorks(mWorksBean!!.info.artifactId)?.observe(this) {
            mUrl = it
            mKey = mWorksBean!!.info.key.toString()
            mIV = mWorksBean!!.info.iv.toString()
            downloadId = Aria.download(this)
                .load(it)
                .setFilePath("${pathDownload}${currentTimeMills + Random.nextInt(0, 1000000)}.mp4")
                .ignoreCheckPermissions().create()
        }
    }

    override fun initPreView() {
        Aria.download(this).register()
        super.initPreView()
    }

    override fun onDestroy() {
        super.onDestroy()
        downCancel()
        Aria.download(this).unRegister()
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
     * Only closes the dialog. downCancel has already reset downloadId when it triggered the
     * cancel.
     */
    override fun onTaskCancel(task: DownloadTask?) {
        if (task?.key == mUrl) {
            mDialog?.dismiss()
            mDialog = null
        }
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        if (task?.key == mUrl) {
            mDialog?.dismiss()
            mDialog = null

            ToastUtils.show(R.string.save_fail)
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    override fun onTaskComplete(task: DownloadTask?) {
        if (task?.key == mUrl) {

            mProgress?.let {
                val params = it.layoutParams
                // Forces the bar to full width (mOneWidth times 100), since the last running
                // update may have reported less than 100 percent.
                params.width = (mOneWidth * 100).toInt()
                mProgress!!.layoutParams = params
                mTvText!!.text = "   100%"
            }

            mDialog?.dismiss()
            mDialog = null

            // Playback stays paused while the logo step runs on the saved file. The callback
            // passed to mp4AddLogo resumes it.
            playerPause()
            MyUtil.mp4AddLogo(
                mActivity(),
                task!!.filePath,
                mKey,
                mIV
            ) {
                playerResume()
            }
        }
    }


    override fun onTaskRunning(task: DownloadTask?) {
        if (task?.key == mUrl) {
            mProgress?.let {
                val params = it.layoutParams
                params.width = (mOneWidth * task.percent).toInt()
                mProgress!!.layoutParams = params
                mTvText!!.text = "   " + task.percent + "%"
            }
        }
    }

    class BandWidthUrlConverter(private val mUrl: String) : IBandWidthUrlConverter {
        override fun convert(m3u8Url: String, keyUrl: String): String {
            val realUrl: String = mUrl.substring(0, mUrl.lastIndexOf("/") + 1)
            return realUrl + m3u8Url
        }
    }

    class KeyUrlConverter : IKeyUrlConverter {
        override fun convert(m3u8Url: String, keyUrl: String, s2: String): String? {
            return null
        }

    }

    class VodTsUrlConverter : IVodTsUrlConverter {
        override fun convert(m3u8Url: String, tsUrls: List<String>): List<String> {
            val uri = Uri.parse(m3u8Url)
            val sb = StringBuilder()
            sb.append(uri.scheme)
            sb.append("://")
            sb.append(uri.host)
            val domainName = sb.toString()
            val protocol = "http://"
            val secureProtocol = "https://"
            val newUrls = ArrayList<String>()
            for (url in tsUrls) {
                if (url.startsWith(protocol) || url.startsWith(secureProtocol)) {
                    newUrls.add(url)
                    continue
                }
                if (url.startsWith("/")) {
                    newUrls.add(domainName + url)
                    continue
                }
                // The playlist directory is everything up to and including the last "/", the same
                // rule BandWidthUrlConverter applies to mUrl.
                val realUrl: String =
                    m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1)
                newUrls.add(realUrl + url)
            }
            return newUrls
        }
    }
}
