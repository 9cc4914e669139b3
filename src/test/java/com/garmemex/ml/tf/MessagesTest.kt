/*
 * Checks the messages tab and the server-sent event stream. This covers summaries of likes, new
 * fans, notices and the app version, and the new-fan and like events kept by AppLiveData. It also
 * checks what a pull-to-refresh does when logged out or offline, and the paging of the notice
 * list. newFans reads AppLiveData's private newFansMap through reflection, because the events are
 * kept only there. send makes raw HTTPS calls as another user so the backend emits events to the
 * logged-in app, and onStream repeats such calls until the wanted event for that user shows up in
 * the map.
 */
package com.garmemex.ml.tf

import android.content.Intent
import android.widget.TextView
import com.garmemex.ml.tf.app.base.Constant
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.SseBean
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.MessageActivity
import com.garmemex.ml.tf.ui.activity.NoticeDetailActivity
import com.garmemex.ml.tf.ui.activity.NoticeListActivity
import com.garmemex.ml.tf.ui.activity.UserFocusFansActivity
import com.garmemex.ml.tf.ui.activity.WorksReceiptLikeActivity
import com.garmemex.ml.tf.ui.viewmodel.MainViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import me.hgj.mvvmhelper.ext.appVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @After
    fun close() = closeAll()

    /** What AppLiveData.addNewFans has kept from the event stream, by user. */
    @Suppress("UNCHECKED_CAST")
    private fun newFans() =
        AppLiveData::class.java.getDeclaredField("newFansMap").apply { isAccessible = true }.get(AppLiveData) as Map<Long, SseBean>

    /** [from]'s own app calls the backend, with [from]'s token. */
    private fun send(from: Pair<UserBean, String>, method: String, path: String) =
        (URL("https://api.service.example/$path").openConnection() as HttpsURLConnection).run {
            // The HTTP method is set before the stream is opened, because opening it sends the
            // request.
            requestMethod = method
            setRequestProperty("Authorization", "Bearer ${from.second}")
            // Opening the input stream sends the call, and an HTTP error status throws here and
            // fails the test; the body is not read.
            inputStream.close()
        }

    /** [from] undoes and redoes the call at [path] (so the backend sends its event again) until the app's stream brought it. */
    private fun onStream(from: Pair<UserBean, String>, type: String, path: String) =
        waitUntil("$type of ${from.first.id} on the event stream") {
            // Undoing first makes every POST a new follow or like, so each round can raise a fresh
            // event.
            send(from, "DELETE", path)
            send(from, "POST", path)
            // The check includes the type, because the same user may already hold an entry of
            // another type.
            newFans()[from.first.id]?.type == type
        }

    @Test
    fun messagesTabShowsSummariesNoticesAndLiveEvents() {
        Backend.start()
        val me = other()
        val workId = publishImage(me.second)
        // One user likes my work and another follows me before the app starts; fan2 acts only
        // later, while the tab is open.
        val liker = other().also { asUser<Int>(it.second) { WorksRepository.likeWorks(workId, true) } }
        val fan = other().also { asUser<Int>(it.second) { UserRepository.focusUser(me.first.id, true) } }
        val fan2 = other()
        val welcome = launch().get()
        // The session changes before the launch screen is followed, so MainActivity opens logged
        // in as me.
        become(me)
        val main = follow(welcome).get() as MainActivity
        val home = main.mAdapter.mainFragment!!
        // All five bottom tabs must be laid out before child 3, the messages tab, is tapped.
        waitUntil("tabs") { home.mBind.rvTab.childCount == 5 }
        home.mBind.rvTab.getChildAt(3).performClick()
        val tab = home.mAdapter.messageFragment.mBind
        // RecyclerView only returns holders for rows that are laid out, so the row is scrolled to
        // first and may still be null.
        fun row(p: Int) = tab.rvList.run { scrollToPosition(p); findViewHolderForAdapterPosition(p)?.itemView }
        // Title and content are joined with " / ", so one comparison checks both.
        fun shows(p: Int, title: String, content: String) = waitUntil("row $p: $title / $content") {
            row(p)?.run { "${findViewById<TextView>(R.id.tvMsgTitle).text} / ${findViewById<TextView>(R.id.tvMsgContent).text}" } == "$title / $content"
        }
        shows(0, liker.first.nickName!!, app.getString(R.string.receipt_like_works_tips, 1))
        shows(2, fan.first.nickName!!, app.getString(R.string.fans_focus_you_tips, 1))
        shows(4, app.getString(R.string.system_notifications), "Version 1.0.10，社区公约，欢迎使用，往期公告 1，往期公告 2")
        shows(6, app.getString(R.string.msg_app_version_update), app.getString(R.string.current_version_newest))
        assertEquals(app.getString(R.string.app_version_text, app.appVersion), row(6)!!.findViewById<TextView>(R.id.tvAppVersion).text)

        // another user follows me while the tab is open: the event is kept as a new fan, a pull shows it
        onStream(fan2, Constant.MSG_TYPE_NEW_FANS, "melon-system/user/v1/follow?followId=${me.first.id}")
        assertEquals(fan2.first.nickName, newFans()[fan2.first.id]!!.nickName)
        // The pull lists both fans newest first, fan2 then fan, with the count 2.
        tab.smartRefresh.autoRefresh()
        shows(2, "${fan2.first.nickName}，${fan.first.nickName}", app.getString(R.string.fans_focus_you_tips, 2))

        for ((p, screen) in listOf(0 to WorksReceiptLikeActivity::class, 2 to UserFocusFansActivity::class)) {
            row(p)!!.performClick()
            // nextStartedActivity takes the recorded intent off Robolectric's queue, so each loop
            // round sees only the screen its own click started.
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        row(4)!!.performClick()
        val notices = follow(main).get() as NoticeListActivity
        val list = notices.mBind.rvList
        waitUntil("notices") { list.findViewHolderForAdapterPosition(1) != null }
        // The notice list's first page holds 10 items.
        assertEquals(10, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = follow(notices).get() as NoticeDetailActivity
        assertEquals("社区公约", detail.mBind.tvNoticeTitle.text.toString())
        assertEquals("请文明发言，尊重原创。", detail.mBind.tvNoticeContent.text.toString().trim())

        val messages = start(Intent(app, MessageActivity::class.java)).get() as MessageActivity
        // The stand-alone message screen's row 3 must lead to the received-likes screen as well.
        waitUntil("message rows") { messages.mBind.rvList.findViewHolderForAdapterPosition(3) != null }
        messages.mBind.rvList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(WorksReceiptLikeActivity::class.java.name, shadowOf(messages).nextStartedActivity.component!!.className)
    }

    @Test
    fun streamEventsKeepOneEntryPerUserNewestLast() {
        Backend.start()
        val me = other().also { become(it) }
        val workId = publishImage(me.second)
        val (a, b) = other() to other()
        // A view model made here, with the stream opened by hand, so its events arrive without any
        // screen.
        val events = MainViewModel()
        events.connectSse()
        onStream(a, Constant.MSG_TYPE_NEW_FANS, "melon-system/user/v1/follow?followId=${me.first.id}")
        onStream(b, Constant.MSG_TYPE_NEW_FANS, "melon-system/user/v1/follow?followId=${me.first.id}")
        onStream(a, Constant.MSG_TYPE_LIKED_YOUR_WORKS, "melon-video/artifacts/v1/like?id=$workId")
        // a followed before b, but a's later like moves a after b; a's entry is replaced, not
        // added again.
        assertEquals(listOf(b.first.id, a.first.id), newFans().keys.filter { it == a.first.id || it == b.first.id })
        // The like event keeps the work id, a's nickname, the like type and a's id.
        assertEquals(SseBean(workId, a.first.nickName!!, Constant.MSG_TYPE_LIKED_YOUR_WORKS, a.first.id), newFans()[a.first.id])

        // cancelled while the user is still logged in, the stream stays closed
        events.cancelSse()
        val c = other()
        repeat(10) {
            send(c, "DELETE", "melon-system/user/v1/follow?followId=${me.first.id}")
            send(c, "POST", "melon-system/user/v1/follow?followId=${me.first.id}")
            Thread.sleep(300)
        }
        // With the stream cancelled, none of c's events is kept.
        assertNull(newFans()[c.first.id])
        AppLiveData.clearUser()
    }

    @Test
    fun aPullEndsLoggedOutOrWhenRequestsFail() {
        // This test starts with no user logged in.
        val main = follow(launch().get()).get() as MainActivity
        val home = main.mAdapter.mainFragment!!
        waitUntil("tabs") { home.mBind.rvTab.childCount == 5 }
        home.mBind.rvTab.getChildAt(3).performClick()
        val refresh = home.mAdapter.messageFragment.mBind.smartRefresh
        // Each pull must end in RefreshState.None within 3 seconds of idle, not stay refreshing.
        fun pull() {
            refresh.autoRefresh()
            idleFor(3000)
            assertEquals(RefreshState.None, refresh.state)
        }
        pull()
        become(other())
        // Now logged in, but every request fails at once with UnknownHostException, as when there
        // is no network.
        interceptRequests { throw UnknownHostException(it.request().url.host) }
        pull()
    }

    @Test
    fun noticesPageByTenAndRefreshStartsAgain() {
        Backend.start()
        become(other())
        val notices = (start(Intent(app, NoticeListActivity::class.java)).get() as NoticeListActivity).mBind
        pageThrough(notices.smartRefresh, notices.rvList.adapter!!, 20, 22)
    }
}
