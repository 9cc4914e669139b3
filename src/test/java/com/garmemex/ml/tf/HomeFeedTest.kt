/*
 * Tests the home feed against the backend's works: swiping, how pages show video and image works,
 * play counting, press speed, load-more and the tab switch. The other tests drive WorksViewModel
 * directly, checking how label and "original" settings pick the list, when a page allows
 * load-more, and that a failed load reports once. playTimes() reads the backend's play counts, so
 * a counted play is seen as a count that grew by exactly one.
 */
package com.garmemex.ml.tf

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.adapter.WorksPlayerAdapter
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger

/** The backend's play count of every normal work, by id. */
private fun playTimes(): Map<String, Int> {
    // A pageSize of 1000 fetches every normal work (status=1) in one page.
    val rows = JSONObject(URL("https://api.service.example/melon-video/artifacts/v1/list?status=1&pageSize=1000").readText()).getJSONArray("rows")
    // Maps each artifactId to its playTimes.
    return (0 until rows.length()).map { rows.getJSONObject(it).getJSONObject("info") }.associate { it.getString("artifactId") to it.getInt("playTimes") }
}

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @After
    fun close() = closeAll()

    @Test
    fun swipeThroughTheBackendsWorks() {
        val (c, feed) = openFeed()
        val works = feed.works()
        val plays = playTimes()
        // The first page must hold 4 to 10 works, all of them known to the backend.
        assertTrue(works.size in 4..10 && works.all { it.info.artifactId in plays })

        // a swipe up shows the next work; each page shows a video in the player, an image work as its image list
        feed.mBind.vp.run { beginFakeDrag(); fakeDragBy(-height * 0.6f); endFakeDrag() }
        idleFor(1000)
        assertEquals(1, feed.mBind.vp.currentItem)
        val adapter = feed.mBind.vp.adapter as WorksPlayerAdapter
        // Only pages whose fragment has bound its views are checked.
        val shown = works.indices.filter { adapter.getFragment(it)!!.isInitBindView }
        // The pages shown must include both an image work and a video work.
        assertEquals(setOf("IMAGE", "VIDEO"), shown.map { works[it].info.artifactType }.toSet())
        for (i in shown) {
            val page = adapter.getFragment(i)!!.mBind
            val work = works[i]
            assertEquals(work.user.nickName, page.tvUserNickName.text.toString())
            if (work.info.isVideo) {
                assertEquals(View.VISIBLE to View.GONE, page.newPlayer.visibility to page.imgPlayer.visibility)
                assertEquals(work.info.videoPathUrl, page.newPlayer.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            } else {
                assertEquals(View.GONE to View.VISIBLE, page.newPlayer.visibility to page.imgPlayer.visibility)
                assertEquals(work.info.imagePaths!!.size, page.imgPlayer.realCount)
            }
        }
        // the more menu offers the cooperation row on the home feed
        feed.currentPlayFragment!!.mBind.ivWorksMore.performClick()
        val more = shadowOf(app).latestPopupWindow.contentView
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.ivCooperate).visibility)

        // a free video on a page not shown yet plays (once the pay dialog a paid video may have opened is closed);
        // shown for 5 s a work counts a play, the works left sooner do not
        val v = (2 until works.size).first { works[it].info.isVideo && works[it].info.charge != true }
        // The callback closes any dialog on the main activity that a paid page may have opened.
        feed.mBind.vp.showPage(v) { (c.get() as MainActivity).mDialog?.cancel() }
        waitUntil("the video to play") { feed.currentPlayFragment!!.mBind.newPlayer.player!!.isPlaying }
        idleFor(5000)
        // The work's count must rise by exactly one from the value read at the start.
        waitUntil("the play count") { playTimes()[works[v].info.artifactId] == plays[works[v].info.artifactId]!! + 1 }
        // Pages 0 and 1 were left before 5 s, so their counts stay as they were.
        for (i in 0..1) assertEquals(plays[works[i].info.artifactId], playTimes()[works[i].info.artifactId])

        // a press let go after half a second, before 2x speed sets in, leaves the video at 1x
        val player = feed.currentPlayFragment!!.mBind.newPlayer
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Thread.sleep(500) // the player times a press by the wall clock
        idleFor(500)
        // The up event's time is 500 ms after the down event.
        player.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idleFor(1000)
        assertEquals(1f, player.player!!.playbackParameters.speed)

        // the last page loads more
        feed.mBind.vp.currentItem = works.size - 1
        // pages() must grow past the first page's size.
        waitUntil("more works") { feed.pages() > works.size }

        // the "original" tab lists the paid works, the other tab the hot list again
        tap(feed.mBind.tvOriginal)
        waitUntil("the paid works") { feed.works().let { it.isNotEmpty() && it.all { w -> w.info.charge == true } } }
        tap(feed.mBind.tvRecommend)
        waitUntil("the hot list") { feed.works().any { it.info.charge != true } }
    }

    @Test
    fun tabAndLabelPickTheList() {
        Backend.start()
        // The view model is driven without an activity, and its results are read through
        // mainWorkLiveData.
        val vm = WorksViewModel()
        var res: ApiPagerResponse<WorksBean>? = null
        vm.mainWorkLiveData.observeForever(Observer { res = it })
        // Sets the label and "original" flag, clears res so the wait sees only the new response,
        // and returns a page that must not be empty.
        fun load(label: Int, original: Boolean, size: Int = 10): List<WorksBean> {
            AppLiveData.saveWorkLabelID(label)
            AppLiveData.isOriginalWorksScreenLiveData.value = original
            res = null
            vm.getMainWorksList(true, 0, "type_main_end", null, size)
            waitUntil("the works") { res != null }
            return res!!.pageData.also { assertTrue(it.isNotEmpty()) }
        }
        // True when every work has a tag with this id.
        fun List<WorksBean>.tagged(id: String) = all { w -> w.tags!!.any { it.tagId == id } }
        // no label (0, or -1 after reselecting home) and no "original": the unfiltered hot list
        for (label in listOf(0, -1)) load(label, false).let { assertTrue(it.any { w -> w.info.charge != true } && !it.tagged("3")) }
        // Label 3 alone narrows the list to works tagged 3.
        assertTrue(load(3, false).tagged("3"))
        // Label 3 with "original" gives tagged works that are all paid.
        load(3, true).let { assertTrue(it.tagged("3") && it.all { w -> w.info.charge == true }) }
        assertTrue(load(0, true).all { it.info.charge == true })
        // a full page allows load-more, a short one ends it
        val total = res!!.total
        // A page size equal to total returns a full page, so load-more stays on; with total + 1
        // the page comes back one short and ends it.
        load(0, true, total)
        assertTrue(res!!.enableLoadMore())
        load(0, true, total + 1)
        assertTrue(!res!!.enableLoadMore())
    }

    @Test
    fun aFailedLoadReachesTheScreenOnceAndGivesItsPageBack() {
        Backend.start()
        val vm = WorksViewModel()
        var failed: LoadStatusEntity? = null
        vm.loadingChange.error.observeForever { failed = it }
        val calls = AtomicInteger()
        // Every request is counted and fails as an unknown host.
        interceptRequests { calls.incrementAndGet(); throw UnknownHostException(it.request().url.host) }
        vm.getMainWorksList(false, 0, "type_main_end", null)
        // A wait of 5 for the error report.
        waitUntil("the failure", 5) { failed != null }
        // The extra idle leaves time for any retry or second report to happen.
        idleFor(1000)
        // Exactly one request is made, and the page counter ends at 1.
        assertEquals(1 to 1, calls.get() to vm.pageMainWorks)
    }
}
