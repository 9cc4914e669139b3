/*
 * A Robolectric test that taps the splash screen's ad banner and then the main screen's second
 * tab, and checks which pages their WebViews load. webViews collects every WebView in a view tree,
 * so single() asserts that exactly one exists. The banner tap must start a WebActivity after a
 * MainActivity and load an ad image URL. Tab 1 must select pager page 1 and load the games page.
 */
package com.garmemex.ml.tf

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @After
    fun close() = closeAll()

    /**
     * Returns the view itself when it is a WebView, otherwise the WebViews of its descendants in
     * child order; a view that is not a group gives an empty list.
     */
    private fun View.webViews(): List<WebView> =
        if (this is WebView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.webViews() }?.toList().orEmpty()

    @Test
    fun adLinkAndGamesTabOpenPages() {
        val splash = launch().get()
        waitUntil("the ad banner") { splash.findViewById<View>(R.id.image) != null }
        splash.findViewById<View>(R.id.image).performClick()
        // nextStartedActivity pops one intent per call and gives null when none are left, which
        // ends the sequence.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList() // latest first
        assertEquals(listOf(WebActivity::class.java.name, MainActivity::class.java.name), started.map { it.component!!.className })
        val page = start(started[0]).get().window.decorView.webViews().single()
        assertTrue(shadowOf(page).lastLoadedUrl.matches(Regex("https://api\\.service\\.example/files/ad-\\w+\\.png")))

        AppLiveData.openAppTime = System.currentTimeMillis()
        val main = (follow(launch().get()).get() as MainActivity).mAdapter.mainFragment!!.mBind
        // The tab bar fills in later, so the test waits for all five tabs before tapping the one
        // at index 1.
        waitUntil("the tab bar") { main.rvTab.childCount == 5 }
        main.rvTab.getChildAt(1).performClick()
        assertEquals(1, main.mainViewPager.currentItem)
        assertEquals("https://games.example/", shadowOf(main.root.webViews().single()).lastLoadedUrl)
    }
}
