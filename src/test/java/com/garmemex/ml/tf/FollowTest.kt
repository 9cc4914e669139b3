/*
 * Follows, unfollows and removes fans through the UI, checking each step against the backend's
 * lists. Users are made with other(), whose first is the user and whose second is the session
 * asUser runs repository calls under; become() signs one in. The second test follows 21 users and
 * pages the follow list.
 */
package com.garmemex.ml.tf

import android.content.Intent
import android.widget.TextView
import com.garmemex.ml.tf.app.widget.CommonTextView
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.ui.activity.UserActivity
import com.garmemex.ml.tf.ui.activity.UserFocusFansActivity
import com.garmemex.ml.tf.ui.adapter.UserFocusFansAdapter
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowTest {
    @After
    fun close() = closeAll()

    /**
     * Type 1 opens the fans list and type 0 the follow list, as the two tests use them.
     */
    private fun lists(type: Int, userId: Long) =
        start(Intent(app, UserFocusFansActivity::class.java).putExtra("type", type).putExtra("userId", userId)).get() as UserFocusFansActivity

    @Test
    fun followFromProfileThenUnfollowAndRemoveFanInTheLists() {
        Backend.start()
        val fan = other()
        val me = other().also { become(it) }
        // The fan follows me from the fan's own session, so the fan row shows up in my fans list.
        asUser(fan.second) { UserRepository.focusUser(me.first.id, true) }

        val profile = start(Intent(app, UserActivity::class.java).putExtra("userId", fan.first.id)).get()
        val follow = profile.findViewById<CommonTextView>(R.id.tvUserFocus)
        waitUntil("the profile") { profile.findViewById<TextView>(R.id.tvUserNickName).text == fan.first.nickName }
        assertEquals(app.getString(R.string.focus_user), follow.text)
        tap(follow)
        waitUntil("the follow") { follow.isSelected && follow.text == app.getString(R.string.cancel_focus) }
        // After the tap, the backend lists exactly me among the fan's fans.
        assertEquals(listOf(me.first.id), asUser(me.second) { UserRepository.getUserFansList(1, fan.first.id) }.pageData.map { it.id })

        val fans = lists(1, me.first.id).mBind.rvUserFocusFans
        waitUntil("my fans") { fans.findViewHolderForAdapterPosition(0) != null }
        val row = fans.findViewHolderForAdapterPosition(0) as UserFocusFansAdapter.VH
        assertEquals(fan.first.id, (fans.adapter as UserFocusFansAdapter).items[0].id)
        assertEquals(app.getString(R.string.cancel_focus), row.binding.tvUserFocus.text)
        row.binding.tvUserFocus.performClick()
        waitUntil("the unfollow") { !row.binding.tvUserFocus.isSelected }
        assertEquals(0, asUser(me.second) { UserRepository.getUserFocusList(1, me.first.id) }.total)
        // Removing the fan takes the row out of the list and the backend's fans total drops to 0.
        row.binding.tvUserDelFans.performClick()
        waitUntil("the fan to go") { fans.adapter!!.itemCount == 0 }
        assertEquals(0, asUser(me.second) { UserRepository.getUserFansList(1, me.first.id) }.total)
    }

    @Test
    fun listsPageByTenAndRefreshStartsAgain() {
        Backend.start()
        val me = other().also { become(it) }
        // 21 followed users make pages of 10, 10 and 1, so the last page is short.
        repeat(21) { val u = other().first.id; asUser<Int>(me.second) { UserRepository.focusUser(u, true) } }

        val focus = lists(0, me.first.id)
        // pageThrough pages the follow list by its refresh layout and adapter, with 20 and 21 as
        // its counts.
        focus.mBind.run { pageThrough(smartRefresh, rvUserFocusFans.adapter!!, 20, 21) { focus.mViewModel.fansLiveData.value } }
    }
}
