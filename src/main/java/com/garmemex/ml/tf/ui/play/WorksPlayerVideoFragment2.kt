/*
 * Tracks an Aria download of the current work's video and mirrors its progress in this player
 * fragment's progress bar and text. downStart stores the work's video URL in mUrl, and each task
 * callback acts only when the task key equals mUrl: running tasks resize the bar and show the
 * percent, while cancelled or failed tasks close the dialog. The fragment registers with Aria in
 * initPreView and unregisters in onDestroy, after cancelling the tracked download. The nested
 * converters rewrite M3U8 addresses, turning bandwidth sub-playlists and TS segment paths into
 * full URLs.
 */
package com.garmemex.ml.tf.ui.play

import android.net.Uri

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.processor.IBandWidthUrlConverter
import com.arialyy.aria.core.processor.IKeyUrlConverter
import com.arialyy.aria.core.processor.IVodTsUrlConverter
import com.arialyy.aria.core.scheduler.M3U8PeerTaskListener
import com.arialyy.aria.core.task.DownloadTask

class WorksPlayerVideoFragment2 : WorksPlayerFragment(),DownloadTaskListener,M3U8PeerTaskListener {
    /**
     * Task key that the callbacks compare against, so events from other downloads are ignored.
     */
    private var mUrl = ""

    override fun downCancel() {
        super.downCancel()
        // A downloadId of 0L means no tracked download, and it is reset after cancelling, so a
        // second call does nothing.
        if (downloadId != 0L) {
            Aria.download(this).load(downloadId).cancel()
            this.downloadId = 0L
            mDialog?.dismiss()
            mDialog = null
        }
    }

    override fun downStart() {
        // Cancels and clears any previous download and dialog before mUrl switches to the new
        // video; the !! throws if mWorksBean is null.
        downCancel()
        mUrl = mWorksBean!!.info.videoPathUrl
    }

    override fun initPreView() {
        // Registers this fragment as an Aria listener so the callbacks below receive events;
        // onDestroy undoes this.
        Aria.download(this).register()
        super.initPreView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels before unRegister so the tracked task is stopped while this fragment is still
        // the registered listener.
        this.downCancel()
        Aria.download(this).unRegister()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        if (task?.key == mUrl) {
            val peer = task.downloadEntity.m3U8Entity.completedPeer
        }
    }

    override fun onPeerStart(m3u8Url: String, peerPath: String, peerIndex: Int) {

    }

    override fun onPeerComplete(m3u8Url: String, peerPath: String, peerIndex: Int) {

    }

    override fun onPeerFail(m3u8Url: String, peerPath: String, peerIndex: Int) {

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
        // Cancel and failure both only close the dialog, and only for the task this fragment
        // tracks.
        if (task?.key == mUrl) {
            mDialog?.dismiss()
            mDialog = null
        }
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        if (task?.key == mUrl) {
            mDialog?.dismiss()
            mDialog = null
        }
    }

    override fun onTaskRunning(task: DownloadTask?) {
        if (task?.key == mUrl) {
            // Skips the update when the progress view is absent; mTvText is assumed to exist
            // whenever mProgress does.
            if (mProgress != null) {
                val lp = mProgress!!.layoutParams
                // Width is mOneWidth times the percent, truncated by toInt: with mOneWidth 4 and
                // percent 25 the bar becomes 100 wide.
                lp.width = (mOneWidth * task.percent).toInt()
                mProgress!!.layoutParams = lp
                mTvText!!.text = "   ${task.percent}%"
            }
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }


     class BandWidthUrlConverter(private val mUrl: String) :
        IBandWidthUrlConverter {
        /**
         * 将m3u8Url拼接到主地址所在目录之后
         */
       override fun convert(m3u8Url: String, keyUrl: String): String {
            val index = mUrl.lastIndexOf("/")
            val parentUrl = mUrl.substring(0, index + 1)
            return parentUrl + m3u8Url
        }
    }

    class VodTsUrlConverter : IVodTsUrlConverter {
        /**
         * @param m3u8Url m3u8文件地址
         * @param tsUrls 当前下载的子m3u8里的ts地址
         */
        override fun convert(m3u8Url: String, tsUrls: MutableList<String>): MutableList<String> {
            val uri = Uri.parse(m3u8Url)
            // Keeps only scheme and host, so any port or path of m3u8Url is not part of the
            // root-relative result.
            val parentUrl = uri.scheme + "://" + uri.host
            val newTsList = ArrayList<String>()
            for (tsUrl in tsUrls) {
                //ts的相对地址，也有以下几种类型
                if (tsUrl.startsWith("http://") || tsUrl.startsWith("https://")) {
                    //协议 + 域名 + 相对路径
                    newTsList.add(tsUrl)

                } else if (tsUrl.startsWith("/")) {
                    //相对域名 + 相对路径
                    newTsList.add(parentUrl + tsUrl)
                } else {
                    //直接相对路径
                    val hostName = m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1)
                    newTsList.add(hostName + tsUrl)
                }
            }
            // Output keeps the order of tsUrls in a new list, leaving the input list unchanged.
            return newTsList
        }
    }

    class KeyUrlConverter : IKeyUrlConverter {
        override fun convert(m3u8Url: String, keyUrl: String, keyTag: String): String? {
            return null
        }

    }
}
