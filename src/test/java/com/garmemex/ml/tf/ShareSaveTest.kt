/*
 * Checks the share dialog of a feed page. Copy puts the work's video URL on the clipboard. Save
 * local on a free video writes one gs_ file to the download folder, with the same bytes as the
 * video served at that URL, hands it to the media scanner, and leaves downVideo hidden. Saving an
 * image work writes each image into the folder held by downImg, named after the last segment of
 * its URL.
 */
package com.garmemex.ml.tf

import android.content.ClipboardManager
import android.content.Context
import android.media.MediaMetadataRetriever
import android.view.View
import com.garmemex.ml.tf.app.util.AESDecryption
import com.garmemex.ml.tf.ui.activity.MainActivity
import me.hgj.mvvmhelper.ext.pathDownload
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ShareSaveTest {
    @After
    fun close() = closeAll()

    @Test
    fun shareCopiesLinkAndSaveStoresDecryptedVideoAndImages() {
        val (screen, feed) = openFeed()
        val main = screen.get() as MainActivity
        // Storage access is granted before any save is tapped.
        allowStorage()
        val works = feed.works()
        // Picks the first video work that is not charged; a null charge counts as free.
        val at = works.indexOfFirst { it.info.isVideo && it.info.charge != true }
        feed.mBind.vp.showPage(at)
        idleFor(500)
        val player = feed.currentPlayFragment!!
        val work = works[at]
        // Robolectric reads no media: the retriever is told the size of the backend's video
        ShadowMediaMetadataRetriever.addMetadata(AESDecryption.outFile2.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "80")
        ShadowMediaMetadataRetriever.addMetadata(AESDecryption.outFile2.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "144")

        tap(player.mBind.ivWorksShare)
        val share = ShadowDialog.getLatestDialog()
        tap(share.findViewById(R.id.vShareCopy))
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(work.info.videoPathUrl, clip.getItemAt(0).text.toString())
        tap(share.findViewById(R.id.vShareSaveLocal))
        // The success toast formats save_suc with the download folder, so an exact match shows the
        // save reached its final step.
        waitUntil("save", 60) { ShadowToast.getTextOfLatestToast() == main.getString(R.string.save_suc, pathDownload) }
        // single() requires exactly one gs_ file, which ties the check to this one save.
        val saved = File(pathDownload).listFiles { f -> f.name.startsWith("gs_") }!!.single()
        assertArrayEquals(URL(work.info.videoPathUrl).readBytes(), saved.readBytes())
        assertTrue(saved.path in ShadowMediaScannerConnection.getSavedPaths())
        assertEquals(View.GONE, feed.mBind.downVideo.visibility)

        // an image work is saved as its files in a new folder
        val img = works.indexOfFirst { it.info.isImage }
        feed.mBind.vp.showPage(img)
        idleFor(500)
        tap(feed.currentPlayFragment!!.mBind.ivWorksShare)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.vShareSaveLocal))
        val down = feed.mBind.downImg
        // For images the toast names down.path, the folder the save used, not pathDownload itself.
        waitUntil("image save", 60) { ShadowToast.getTextOfLatestToast() == main.getString(R.string.save_suc, down.path) }
        // Every image URL of the work must have a file in that folder, named after the URL's last
        // segment, with identical bytes.
        works[img].info.imagePaths!!.forEach { assertArrayEquals(URL(it).readBytes(), File(down.path, it.substringAfterLast('/')).readBytes()) }
    }
}
