/*
 * Drives publishing from the bottom bar's add button, on a fixed screen size. Choosing labels,
 * picking, reordering and deleting images, the size limit on picks, the form's checks before
 * publish, and a paid video whose cover goes through the media store are all covered. Helpers
 * answer the system picker with files written to the app's files dir, drag rows with synthetic
 * touch events, and read tips from the activity's mDialog. After publishing, myWork reads the
 * single work of a type back from the backend, so the stored description, labels, image order and
 * files can be compared with what was entered.
 */
package com.garmemex.ml.tf

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.PublishWorksActivity
import com.garmemex.ml.tf.ui.activity.PublishWorksLabelActivity
import com.garmemex.ml.tf.ui.adapter.PublishImgUploadAdapter
import com.garmemex.ml.tf.ui.fragment.MineListFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PublishTest {
    @After
    fun close() = closeAll()

    private fun RecyclerView.row(pos: Int): View {
        // A short idle lets pending layout run first; the !! fails if the row is still not laid
        // out.
        idleFor(100)
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Depth first in child order: a TextView, which includes an EditText, gives itself; any other
     * view gives nothing.
     */
    private fun View.texts(): List<TextView> = if (this is TextView) listOf(this) else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()

    /** Taps the label named [name] in the label screen. */
    private fun label(a: PublishWorksLabelActivity, name: String) = tap(a.mBind.rvWorksLabelSel.texts().first { it.text == name })

    /**
     * The !! fails the test if the activity is not showing a dialog.
     */
    private fun dialog(a: Activity) = (a as BaseActivity<*, *>).mDialog!!

    /** Taps publish and returns the tip it shows, closing the tip as a user would. */
    private fun publishTip(a: PublishWorksActivity): String {
        tap(a.mBind.tvPublish)
        val d = dialog(a)
        // The tip's text is read before the confirm tap closes it.
        return d.findViewById<TextView>(R.id.tvDialogContent1).text.toString().also { tap(d.findViewById(R.id.tvDialogConfirm)) }
    }

    private fun title(a: PublishWorksActivity, text: String) {
        // Tapping the content field opens a dialog with its own etContent, where the text is
        // entered and confirmed.
        tap(a.mBind.etContent)
        dialog(a).findViewById<EditText>(R.id.etContent).setText(text)
        tap(dialog(a).findViewById(R.id.tvDialogConfirm))
    }

    /** Answers the system picker the app opened with [files]. */
    private fun pick(a: Activity, vararg files: File) {
        // The first file starts the ClipData and the rest are added as items in order, so the app
        // gets the picks in the order given.
        val clip = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        // The picker intent is taken off Robolectric's queue and answered with RESULT_OK and the
        // clip.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        idleFor(100)
    }

    private fun file(name: String, bytes: ByteArray) = File(app.filesDir, name).apply { writeBytes(bytes) }

    /** Long-presses row [from] and drags it onto row [to]. */
    private fun drag(rv: RecyclerView, from: Int, to: Int) {
        val src = rv.row(from)
        val dst = rv.row(to)
        // ItemTouchHelper swaps once the dragged row passes the target's edge
        fun ev(action: Int, v: View, x: Float) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, v.left + v.width * x, v.top + v.height / 2f, 0)
        // A down event at the row's middle, then a long click on its image, starts the drag.
        rv.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, src, 0.5f))
        src.findViewById<View>(R.id.ivUploadImg).performLongClick()
        // Four moves to 20% into the target row, each followed by idle time, so the drag passes
        // the target's edge and the rows swap.
        repeat(4) {
            rv.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, dst, 0.2f))
            idleFor(100)
        }
        rv.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, dst, 0.2f))
        // Half a second of idle lets the drop finish before the list is read.
        idleFor(500)
    }

    /** Launches the app, logs a fresh user in and taps the bottom bar's add button. */
    private fun openPublish(): Pair<MainActivity, PublishWorksLabelActivity> {
        // The launch screen's controller is kept, and the user is logged in before MainActivity is
        // read from it.
        val c = follow(launch().get())
        loginAs(newName())
        AppLiveData.loginEvent.value = true // as LoginDialog tells the screens
        val m = c.get() as MainActivity
        waitUntil("the main screen") { m.mAdapter.mainFragment?.isInitBindView == true }
        // Bottom tab 2 is the add button, which opens the label screen.
        tap(m.mAdapter.mainFragment!!.mBind.rvTab.row(2))
        val labels = follow(m).get() as PublishWorksLabelActivity
        // The label list counts as loaded once one known label is shown.
        waitUntil("the labels") { labels.mBind.rvWorksLabelSel.texts().any { it.text == "风景" } }
        return m to labels
    }

    /**
     * single fails unless the user has exactly one work of that type.
     */
    private fun myWork(type: String) = runBlocking { WorksRepository.worksList(1, AppLiveData.user.id, type).await() }.pageData.single()

    @Test
    fun publishImagesReorderedAndDeleted() {
        val (m, labels) = openPublish()
        // The labels are picked in this order, and the publish screen must show them in the same
        // order.
        for (l in listOf("风景", "搞笑")) label(labels, l)
        tap(labels.mBind.tvConfirm)
        val a = follow(labels).get() as PublishWorksActivity
        assertEquals(listOf("风景", "搞笑"), a.mBind.rvWorksLabel.texts().map { it.text.toString() })
        // Tab row 1 switches the publish screen to images.
        tap(a.mBind.rvTab.row(1))
        val rv = a.mBind.rvUploadImg
        val images = rv.originAdapter as PublishImgUploadAdapter
        // Each tile's file is read back as text; the add tile has no path and gives null.
        fun shown() = images.items.map { it.absolutePath?.let { p -> File(p).readText() } }
        tap(rv.row(0).findViewById(R.id.ivUploadImg))
        pick(a, *listOf("a", "b", "c").map { file("$it.png", "image $it".toByteArray()) }.toTypedArray())
        // Three picks, then the add tile at the end.
        assertEquals(listOf("image a", "image b", "image c", null), shown())
        drag(rv, 2, 0)
        // Dragging row 2 onto row 0 moves image c to the front; a and b shift down one.
        assertEquals(listOf("image c", "image a", "image b", null), shown())
        tap(rv.row(1).findViewById(R.id.ivUploadImgDel))
        // Deleting row 1 removes image a.
        assertEquals(listOf("image c", "image b", null), shown())
        // Row 2 is now the add tile, and a new pick goes in just before it.
        tap(rv.row(2).findViewById(R.id.ivUploadImg))
        pick(a, file("d.png", "image d".toByteArray()))
        assertEquals(listOf("image c", "image b", "image d", null), shown())
        title(a, "Three pictures")
        tap(a.mBind.tvPublish)
        waitUntil("the publish") { a.isFinishing }
        assertEquals(app.getString(R.string.publish_suc), ShadowToast.getTextOfLatestToast())

        val work = myWork("IMAGE")
        assertEquals("Three pictures" to listOf("风景", "搞笑"), work.info.artifactDescription to work.tags!!.map { it.tagName })
        // The stored image paths are downloaded in order and must match the order on screen.
        assertEquals(listOf("image c", "image b", "image d"), work.info.imagePaths!!.map { String(URL(it).readBytes()) })
        tap(m.mAdapter.mainFragment!!.mBind.rvTab.row(4))
        // The profile's tabs are taken from the resumed profile fragment and keyed by their "type"
        // argument.
        val tabs = m.supportFragmentManager.fragments.filterIsInstance<MineListFragment>().filter { it.mUserFragment!!.isResumed }.associateBy { it.requireArguments().getInt("type") }
        waitUntil("the work in the profile's image tab") { tabs[1]!!.mWorksAdapter.items.any { it.info.artifactId == work.info.artifactId } }
        assertTrue(tabs[2]!!.mWorksAdapter.items.isEmpty()) // liked
    }

    @Test
    fun thirtyPicksWithOneTooLargeKeepOneAddTile() {
        val (_, labels) = openPublish()
        label(labels, "风景")
        tap(labels.mBind.tvConfirm)
        val a = follow(labels).get() as PublishWorksActivity
        tap(a.mBind.rvTab.row(1))
        val rv = a.mBind.rvUploadImg
        val images = rv.originAdapter as PublishImgUploadAdapter
        // Returns the number of items and how many have id 0; exactly one such item, the add tile,
        // is expected.
        fun tiles() = images.items.size to images.items.count { it.id == 0L }
        tap(rv.row(0).findViewById(R.id.ivUploadImg))
        val picks = (1..30).map { file("p$it.png", "image $it".toByteArray()) }
        // The first pick is made 10,000,001 bytes long.
        RandomAccessFile(picks[0], "rw").use { it.setLength(10_000_001) }
        pick(a, *picks.toTypedArray())
        assertEquals(app.getString(R.string.cover_max_size), ShadowToast.getTextOfLatestToast())
        // 30 picks less the one too large leaves 29 images, plus the add tile: 30 items, one with
        // id 0.
        assertEquals(30 to 1, tiles())
        tap(rv.row(0).findViewById(R.id.ivUploadImgDel))
        // Deleting an image still leaves the one add tile.
        assertEquals(29 to 1, tiles())
    }

    @Test
    fun publishChecksThenPaidVideo() {
        val (_, labels) = openPublish()
        tap(labels.mBind.tvConfirm)
        // Confirming with no label selected shows this tip in the label screen's dialog.
        assertEquals(app.getString(R.string.pls_select_label_max5), dialog(labels).findViewById<TextView>(R.id.tvDialogContent1).text)
        tap(dialog(labels).findViewById(R.id.tvDialogConfirm))
        label(labels, "美食")
        tap(labels.mBind.tvConfirm)
        val c = follow(labels)
        val a = c.get() as PublishWorksActivity
        // With labels but no video, publishing tips to pick a video.
        assertEquals(app.getString(R.string.sel_publish_video), publishTip(a))
        val video = URL("https://api.service.example/files/w1002.mp4").readBytes()
        tap(a.mBind.ivVideoFile)
        pick(a, file("v.mp4", video))
        // With the video picked but no title, the tip is about the content length.
        assertEquals(app.getString(R.string.rule_publish_content_length), publishTip(a))
        title(a, "My video")

        // a label toggled on the label screen, left by its cancel button
        fun relabel(name: String) {
            tap(a.mBind.layLabelList)
            // The publish screen is paused while the label screen is in front and resumed after it
            // closes.
            c.pause()
            val l = follow(a).get() as PublishWorksLabelActivity
            waitUntil("the labels") { l.mBind.rvWorksLabelSel.texts().any { it.text == name } }
            label(l, name)
            // The toolbar's right button leaves the label screen.
            tap(l.mToolbar.findViewById(R.id.layRight))
            c.resume()
        }
        relabel("美食")
        // Toggling the only label off and then leaving makes the publish screen ask for a label.
        assertEquals(app.getString(R.string.pls_select_label_1), publishTip(a))
        // Toggling it again brings the label back.
        relabel("美食")
        // the cover is saved through the media store
        Robolectric.setupContentProvider(MediaFiles::class.java, MediaStore.AUTHORITY)
        tap(a.mBind.tvPublish)
        waitUntil("the publish") { a.isFinishing }

        val work = myWork("VIDEO")
        assertEquals(listOf("美食"), work.tags!!.map { it.tagName })
        // The published video is charged, has status 1 and has a cover path.
        assertTrue(work.info.charge == true && work.info.status == 1 && work.info.coverPath != null)
        // The stored video's bytes must be exactly the bytes that were picked.
        assertArrayEquals(video, URL(work.info.videoPath).readBytes())
    }
}
