/*
 * Drives the like flow from start to end under Robolectric against the test backend. A second user
 * likes, unlikes and likes again an owner's image work from the player page, and the owner then
 * sees it among received likes and follows every liker, both from the list row and from the likers
 * screen. The second test checks that the received-likes list and the likers list page ten at a
 * time and that a refresh starts again. workOf reads a work back through the repository as a given
 * user, so each step is checked against what the backend stored and not only against the screen.
 */
package com.garmemex.ml.tf

import android.content.Intent
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.ui.activity.WorksGetLikeUsersActivity
import com.garmemex.ml.tf.ui.activity.WorksPlayerActivity
import com.garmemex.ml.tf.ui.activity.WorksReceiptLikeActivity
import com.garmemex.ml.tf.ui.adapter.UserFocusFansAdapter
import com.garmemex.ml.tf.ui.adapter.WorksReceiptLikeAdapter
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Work [id] (a recent image work) as the backend shows it to the user holding [token]. */
private fun workOf(id: String, token: String) =
    asUser(token) { WorksRepository.worksList(1, 0, "IMAGE") }.pageData.single { it.info.artifactId == id }

@RunWith(RobolectricTestRunner::class)
class LikeTest {
    @After
    fun close() = closeAll()

    @Test
    fun likeFromPlayerThenOwnerFollowsAllLikers() {
        Backend.start()
        val owner = other()
        val workId = publishImage(owner.second)
        val (me, myToken) = other().also { become(it) }

        // opened as the owner's image tab (MineListFragment) opens it
        val work = workOf(workId, myToken)
        // The player's list is a shared static field, so it is filled with this one work before
        // the activity is started.
        WorksPlayerActivity.playList = listOf(work)
        val player = start(Intent(app, WorksPlayerActivity::class.java).putExtra("data", work)
            .putExtra("userId", owner.first.id).putExtra("type", "IMAGE")).get() as WorksPlayerActivity
        // The heart view belongs to the current play fragment's binding, so nothing is read until
        // that fragment has bound its views.
        waitUntil("the player page") { player.worksFragment.currentPlayFragment?.isInitBindView == true }
        val heart = player.worksFragment.currentPlayFragment!!.mBind.tvWorksLike
        // Like, unlike, like: after each tap the shown count and the backend's likeCounts must
        // both read 1, 0, 1 in turn.
        for (liked in listOf(true, false, true)) {
            tap(heart)
            // The wait also needs isEnabled, so the next tap only lands once the heart takes taps
            // again.
            waitUntil("the heart to follow the backend") { heart.isSelected == liked && heart.isEnabled }
            assertEquals(if (liked) "1" else "0", heart.text.toString())
            assertEquals(if (liked) 1 else 0, workOf(workId, myToken).info.likeCounts)
        }

        // The rest of the test runs with the owner's session.
        become(owner)
        val received = start(Intent(app, WorksReceiptLikeActivity::class.java)).get() as WorksReceiptLikeActivity
        val list = received.mBind.rvList
        waitUntil("the liked work") { list.findViewHolderForAdapterPosition(0) != null }
        // single() fails unless exactly one work has likes, the one liked above.
        val liked = (list.adapter as WorksReceiptLikeAdapter).items.single().info
        assertEquals(workId to 1, liked.artifactId to liked.likeCounts)
        // A lambda, so each call asks the backend again and every assert sees the follow list as
        // it is at that moment.
        val following = { asUser(owner.second) { UserRepository.getUserFocusList(1, owner.first.id) }.pageData.map { it.id } }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tvFocusAllLiker))
        waitUntil("the row's follow-all answer") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.suc_focus_all_user) }
        // The owner now follows exactly the one user who liked the work.
        assertEquals(listOf(me.id), following())

        // Tapping the row itself opens the likers screen; follow returns the activity that the
        // received-likes screen started.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val bind = (follow(received).get() as WorksGetLikeUsersActivity).mBind
        val rows = bind.rvList.adapter as UserFocusFansAdapter
        waitUntil("the likers") { bind.rvList.findViewHolderForAdapterPosition(0) != null }
        // The follow-all above already made the liker followed, so the row shows isFocus as true.
        assertEquals(me.id to true, rows.items[0].id to rows.items[0].isFocus)
        // the row's button shows the follow and takes it back
        val button = (bind.rvList.findViewHolderForAdapterPosition(0) as UserFocusFansAdapter.VH).binding.tvUserFocus
        assertEquals(app.getString(R.string.cancel_focus), button.text.toString())
        button.performClick()
        // The wait checks the adapter item's flag and the button's selected state, so both the
        // data and the view have turned.
        waitUntil("the unfollow") { !rows.items[0].isFocus && !button.isSelected }
        assertEquals(emptyList<Long>(), following())
        // The earlier follow-all toast has the same text, so without this reset the wait below
        // would pass at once.
        ShadowToast.reset()
        tap(bind.tvFocusAllLiker)
        waitUntil("the follow-all answer") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.suc_focus_all_user) }
        assertEquals(listOf(me.id), following())
    }

    @Test
    fun likesListsPageByTenAndRefreshStartsAgain() {
        Backend.start()
        val owner = other()
        val works = List(21) { publishImage(owner.second) }
        val fan = other().second
        // The fan likes the first 20 works, and 11 fresh users like only the last one.
        works.dropLast(1).forEach { asUser<Int>(fan) { WorksRepository.likeWorks(it, true) } }
        // This gives 21 works with likes in the received list and 11 likers on the last work, each
        // more than one page of ten.
        repeat(11) { val liker = other().second; asUser<Int>(liker) { WorksRepository.likeWorks(works.last(), true) } }
        become(owner)
        val received = start(Intent(app, WorksReceiptLikeActivity::class.java)).get() as WorksReceiptLikeActivity
        received.mBind.run { pageThrough(smartRefresh, rvList.adapter!!, 20, 21) }
        // The likers screen takes the work bean as its "data" extra, read back here as the owner
        // sees it.
        val likers = start(Intent(app, WorksGetLikeUsersActivity::class.java).putExtra("data", workOf(works.last(), owner.second))).get()
        (likers as WorksGetLikeUsersActivity).mBind.run { pageThrough(smartRefresh, rvList.adapter!!, 11) }
    }
}
