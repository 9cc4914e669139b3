/*
 * Tests the complaint flow of a works player page under Robolectric. Small helpers build on each
 * other: more opens the page's menu and taps an item, complain uses it to open the complaint
 * dialog and type text, and report taps confirm and returns the toast that answers. The first test
 * reports one tagged feed page twice, then marks it not interested and checks that the feed and
 * the hot list drop it. The second opens one image work in WorksPlayerActivity and checks when the
 * confirm button is enabled.
 */
package com.garmemex.ml.tf

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.ui.activity.WorksPlayerActivity
import com.garmemex.ml.tf.ui.play.WorksPlayerFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @After
    fun close() = closeAll()

    /** Opens the page's more menu and taps [item] in it. */
    private fun more(page: WorksPlayerFragment, item: Int) {
        tap(page.mBind.ivWorksMore)
        // The menu opens as a popup window outside the page's view tree, so the item is looked up
        // in the latest popup that Robolectric recorded for the app.
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(item))
    }

    /** Opens the complaint dialog from the page's more menu and types [text]; returns its confirm button. */
    private fun complain(page: WorksPlayerFragment, text: String): View {
        more(page, R.id.ivWorksComplaint)
        // The dialog belongs to the hosting activity's mDialog, so the page's activity is cast to
        // BaseActivity to reach it; the non-null assertion fails the test if the menu tap opened
        // no dialog.
        val d = (page.requireActivity() as BaseActivity<*, *>).mDialog!!
        d.findViewById<EditText>(R.id.etContent).setText(text)
        return d.findViewById(R.id.tvDialogConfirm)
    }

    /** Reports the page's work with [text]; returns the toast the answer shows. */
    private fun report(page: WorksPlayerFragment, text: String): String {
        val confirm = complain(page, text)
        // Clearing the recorded toasts first means the wait below ends only on a toast raised
        // after this confirm tap, not on an earlier one.
        ShadowToast.reset()
        tap(confirm)
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun reportOnceThenNotInterested() {
        val feed = openFeed().second
        loginAs(newName())
        // Shows the first work with at least one tag, because the not-interested check below reads
        // its first tagId; if no work has tags, indexOfFirst gives -1.
        feed.mBind.vp.showPage(feed.works().indexOfFirst { !it.tags.isNullOrEmpty() })
        waitUntil("the page") { feed.currentPlayFragment?.isInitBindView == true }
        val page = feed.currentPlayFragment!!
        assertEquals(app.getString(R.string.complaint_suc), report(page, "Spam content here"))
        assertEquals(app.getString(R.string.tips_works_complaint_repeat), report(page, "Spam content again"))

        // The tag is read from the page's "data" argument while the page is still shown, before
        // the not-interested tap drops it.
        val tag = page.requireArguments().getParcelable<WorksBean>("data")!!.tags!![0].tagId
        val pages = feed.pages()
        more(page, R.id.ivWorksUnLike)
        // Counting pages before the tap makes the wait end only once exactly one page has gone.
        waitUntil("the page dropped") { feed.pages() == pages - 1 }
        val hot = runBlocking { WorksRepository.getMainWorksList().await() }.pageData
        assertTrue(hot.isNotEmpty() && hot.none { w -> w.tags!!.any { it.tagId == tag } })
    }

    @Test
    fun reportNeedsFiveCharacters() {
        loginAs(newName())
        val work = runBlocking { WorksRepository.worksList(1, 2, "IMAGE").await() }.pageData.first()
        WorksPlayerActivity.playList = listOf(work)
        val player = start(Intent(app, WorksPlayerActivity::class.java).putExtra("data", work).putExtra("type", "IMAGE")).get() as WorksPlayerActivity
        waitUntil("the player page") { player.worksFragment.currentPlayFragment?.isInitBindView == true }
        val confirm = complain(player.worksFragment.currentPlayFragment!!, "abcd")
        val text = player.mDialog!!.findViewById<EditText>(R.id.etContent)
        // Each pair is a typed text and the expected enabled state: four characters, or four
        // padded with spaces, keep the button off, five turn it on, and empty text turns it off
        // again.
        for ((typed, enabled) in listOf("abcd" to false, "  abcd  " to false, "abcde" to true, "" to false)) {
            text.setText(typed)
            assertEquals(typed, enabled, confirm.isEnabled)
        }
    }
}
