/*
 * Tests the splash screen against the stub backend. An image ad counts down to MainActivity, skip
 * and join leave at once, and the ad shows only when openAppTime falls before today. With no ad or
 * a failed request the screen goes straight on, a video ad's click opens WebActivity, and ad types
 * are recognised in any locale. Helpers take the next started activity off Robolectric's queue,
 * wait for one, and switch backend ads of one content type on or off by POST. Tests that switch
 * ads off switch them back in finally, so later tests start from the backend's defaults.
 */
package com.garmemex.ml.tf

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.widget.AdPlayer
import com.garmemex.ml.tf.data.response.AdBean
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Locale
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @After
    fun close() = closeAll()

    private val main = MainActivity::class.java.name

    /** The activity [a] started last, taken off Robolectric's (app-wide) queue. */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    /**
     * next() removes the intent from the queue, so the value captured inside the poll is the only
     * record of it and is returned as is.
     */
    private fun leaves(a: Activity): String? {
        var n: String? = null
        waitUntil("the next screen") { n = next(a); n != null }
        return n
    }

    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown

    /** Test-only: turns the backend's start-up ads of one content type on (status 0) or off (1). */
    private fun ads(contentType: String, status: Int) {
        Backend.start()
        val c = URL("https://api.service.example/stub-admin/ads?contentType=$contentType&status=$status").openConnection() as HttpsURLConnection
        c.requestMethod = "POST"
        // Opening the response stream sends the POST; the body is not needed, so the stream is
        // closed unread.
        c.inputStream.close()
    }

    @Test
    fun imageAdCountsDownToMain() {
        val a = launch().get()
        assertEquals("1.0.10", a.findViewById<TextView>(R.id.tvSplashAppVersion).text.toString())
        waitUntil("the ad's countdown") { shown(a, R.id.tvSkip) }
        assertTrue(shown(a, R.id.banner_img))
        // Showing the ad stores today's time in openAppTime; comparing yyyy-MM-dd strings checks
        // only the calendar day.
        assertEquals(day(System.currentTimeMillis()), day(AppLiveData.openAppTime))
        // No screen may start while the countdown runs.
        assertNull(next(a))
        waitUntil("the ad image") { a.findViewById<ImageView>(R.id.image)?.drawable != null }
        // After 3000 ms of idling the countdown has ended and MainActivity has been started.
        idleFor(3000)
        assertEquals(main, next(a))
    }

    @Test
    fun skipOrJoinLeavesAtOnce() {
        val a = launch().get()
        waitUntil("the ad's countdown") { shown(a, R.id.tvSkip) }
        a.findViewById<View>(R.id.tvSkip).performClick()
        assertEquals(main, next(a))
        // Resetting openAppTime to 0 makes the second launch count as the first open of the day
        // again, so it shows the splash with its join button.
        AppLiveData.openAppTime = 0
        val b = launch().get()
        b.findViewById<View>(R.id.splash_join).performClick()
        assertEquals(main, next(b))
    }

    @Test
    fun adShowsOnceADay() {
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        // An openAppTime at today's midnight counts as already opened today, so there is no ad.
        // One millisecond earlier, at 23:59:59.999 of yesterday, the ad shows.
        AppLiveData.openAppTime = today
        val a = launch().get()
        assertEquals(main, next(a))
        assertFalse(shown(a, R.id.banner_img))
        AppLiveData.openAppTime = today - 1
        val b = launch().get()
        waitUntil("the ad") { shown(b, R.id.banner_img) }
        assertNull(next(b))
    }

    @Test
    fun noAdOrFailedRequestGoesStraightOn() {
        ads("IMAGE", 1)
        try {
            val a = launch().get()
            assertEquals(main, leaves(a))
            assertFalse(shown(a, R.id.banner_img) || shown(a, R.id.adPlayer))
        } finally {
            ads("IMAGE", 0)
        }
        // Every request passing the interceptor fails as if its host could not be resolved, which
        // is the failed-request case.
        interceptRequests { throw UnknownHostException(it.request().url.host) }
        val b = launch().get()
        assertEquals(main, leaves(b))
        assertFalse(shown(b, R.id.banner_img))
    }

    @Test
    fun videoAdPlaysAndItsClickOpensTheLink() {
        ads("IMAGE", 1)
        ads("VIDEO", 0)
        try {
            val a = launch().get()
            val player = a.findViewById<AdPlayer>(R.id.adPlayer)
            waitUntil("the video ad") { player.player != null }
            val url = player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
            assertTrue(url.matches(Regex("https://api\\.service\\.example/files/ad-\\w+\\.mp4")))
            waitUntil("the video playing") { shown(a, R.id.tvSkip) }
            assertTrue(player.isShown && player.player!!.isPlaying && !shown(a, R.id.banner_img))
            assertEquals(day(System.currentTimeMillis()), day(AppLiveData.openAppTime))
            player.findViewById<View>(R.id.root).performClick()
            assertNull(player.player)
            // Draining the queue until it returns null collects every started activity.
            val started = generateSequence { shadowOf(a).nextStartedActivity }.toList() // latest first
            assertEquals(listOf(WebActivity::class.java.name, main), started.map { it.component!!.className })
            // The AdBean handed to WebActivity must carry a link equal to the URI the player was
            // playing.
            assertEquals(url, started[0].getParcelableExtra<AdBean>("data_ad")!!.link)
        } finally {
            ads("VIDEO", 1)
            ads("IMAGE", 0)
        }
    }

    @Test
    fun adTypesAreKnownInAnyLocale() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("tr"))
        try {
            assertTrue(AdBean("image/png", "", "", "", "", "", null, null, null).isImage())
            assertTrue(AdBean("video/mp4", "", "", "", "", "", null, null, null).isVideo())
        } finally {
            Locale.setDefault(locale)
        }
    }

    /**
     * Formats with the default time zone, so two times on the same local day give equal strings.
     */
    private fun day(t: Long) = java.text.SimpleDateFormat("yyyy-MM-dd").format(t)
}
