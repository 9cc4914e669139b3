/*
 * Checks the comment dialog opened from the work player and the paging of replies under one
 * comment. The test loads the first image work from the backend, opens the player on it, taps the
 * comment button and finds the dialog by tag. It then clicks the reply button of row 12 three
 * times and the hide button once, checking the count text, the number of child rows and the two
 * buttons' visibility after each click.
 */
package com.garmemex.ml.tf

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.ui.activity.WorksPlayerActivity
import com.garmemex.ml.tf.ui.adapter.WorksCommentAdapter
import com.garmemex.ml.tf.ui.dialog.CommentDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentTest {
    @After
    fun close() = closeAll()

    @Test
    fun commentsOpenFromThePlayerAndPageReplies() {
        Backend.start()
        // Page 1 with page size 1, so the player gets exactly one image work; await() is blocked
        // on so the work exists before the activity starts.
        val work = runBlocking { WorksRepository.worksList(1, 1, "IMAGE").await() }.pageData.first()
        // The list is set before the activity starts, which gives the player one page for this
        // work.
        WorksPlayerActivity.playList = listOf(work)
        val player = start(Intent(app, WorksPlayerActivity::class.java).putExtra("data", work).putExtra("type", "IMAGE")).get() as WorksPlayerActivity
        // The comment button belongs to the current page fragment, so the test waits until that
        // fragment has bound its views.
        waitUntil("the player page") { player.worksFragment.currentPlayFragment?.isInitBindView == true }
        val page = player.worksFragment.currentPlayFragment!!
        tap(page.mBind.tvWorksComment)
        idleFor(400)
        // The dialog is looked up in the page's child fragment manager, so it must be shown from
        // there under the tag "CommentDialog".
        val dialog = page.childFragmentManager.findFragmentByTag("CommentDialog") as CommentDialog
        val rv = dialog.requireView().findViewById<RecyclerView>(R.id.rvComment)
        // 16 top-level comments are expected on this work.
        assertEquals(16, rv.adapter!!.itemCount)
        rv.scrollToPosition(12)
        idleFor(100)
        // The holder is fetched again on every call, because clicks and scrolling can rebind the
        // row to a different holder.
        fun row() = (rv.findViewHolderForAdapterPosition(12) as WorksCommentAdapter.VH).binding
        fun state() = row().run { listOf(tvUserReplyCommentCount.text.toString(), rvCommentChild.adapter!!.itemCount, groupMore.visibility, tvHideCommentChild.visibility) }
        // 12 replies in pages of five: the more button shows the next page, the hide button folds them
        assertEquals(listOf("查看 12 条回复", 0, View.VISIBLE, View.GONE), state())
        // Trace with 12 replies and pages of five: the first click shows 5 and leaves 7, the
        // second 10 and 2, the third 12 and 0; once nothing is left the more group is INVISIBLE,
        // not GONE.
        for ((left, shown) in listOf(7 to 5, 2 to 10, 0 to 12)) {
            row().tvUserReplyCommentCount.performClick()
            idleFor(1000)
            assertEquals(listOf("查看 $left 条回复", shown, if (left == 0) View.INVISIBLE else View.VISIBLE, View.VISIBLE), state())
        }
        // Hiding folds all child rows and restores the first state with the full count of 12.
        row().tvHideCommentChild.performClick()
        idleFor(1000)
        assertEquals(listOf("查看 12 条回复", 0, View.VISIBLE, View.GONE), state())
    }
}
