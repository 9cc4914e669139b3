/*
 * Tests the label drawer on the main feed: the backend's enabled labels grouped under their
 * initials, picking a label to filter the feed, and tapping it again to clear the filter. Views
 * are read by walking the laid-out tree with texts(), and the window is drawn while waiting,
 * because the drawer moves only as it is drawn. The second test starts with a label no work has
 * and expects the empty feed.
 */
package com.garmemex.ml.tf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A 1200dp tall screen lets every label row lay out, so texts() can find all of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class LabelFilterTest {
    @After
    fun close() = closeAll()

    /** The texts of the views with these ids under [v], in layout order. */
    private fun texts(v: View, vararg ids: Int): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it), *ids) }
        else listOfNotNull((v as? TextView)?.takeIf { it.id in ids })

    /** Draws the window: Robolectric lays views out but never draws them, and the drawer slides as it is drawn. */
    private fun MainActivity.draw() = window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))

    @Test
    fun pickingALabelFiltersTheFeed() {
        // openFeed gives the feed fragment together with something whose get() returns the
        // MainActivity.
        val (c, feed) = openFeed()
        val main = c.get() as MainActivity
        val drawer = main.mBind.drawLayout
        feed.mBind.ivWorksFilter.performClick()
        // Each poll draws the window first, so the drawer can finish sliding open.
        waitUntil("the open drawer") { main.draw(); drawer.isDrawerOpen(main.mBind.navigationView) }

        // the backend's enabled labels under their initials: pinyin for Chinese, upper case for Latin, "*" for others
        val groups = listOf("*", "F", "G", "M", "T", "V")
        // One group header per initial, in order.
        assertEquals(groups, texts(main.mBind.rvFilterTag, R.id.tv_group).map { it.text.toString() })
        // In layout order each group repeats its initial as a secondary header, followed by its
        // labels.
        assertEquals(
            listOf("*", "4K", "F", "风景", "G", "搞笑", "M", "美食", "Music", "T", "Travel", "V", "vlog"),
            texts(main.mBind.rvFilterTag, R.id.secondary_header, R.id.tvLabel).map { it.text.toString() }
        )

        // picking "Music" (id 4) saves it, closes the drawer and the feed shows its works only
        texts(main.mBind.rvFilterTag, R.id.tvLabel).first { it.text == "Music" }.performClick()
        // The label id is saved as soon as the label is clicked, before the drawer closes.
        assertEquals(4, AppLiveData.getWorkLabelID())
        waitUntil("the Music works") {
            main.draw()
            // The drawer must be fully hidden and every work in the feed tagged 4.
            !drawer.isDrawerVisible(main.mBind.navigationView) && feed.works().let { w -> w.isNotEmpty() && w.all { it.tags!!.any { t -> t.tagId == "4" } } }
        }

        // the picked label shows checked; tapping it again clears the filter
        tap(feed.mBind.ivWorksFilter)
        waitUntil("the open drawer") { main.draw(); drawer.isDrawerOpen(main.mBind.navigationView) }
        val music = texts(main.mBind.rvFilterTag, R.id.tvLabel).first { it.text == "Music" }
        // The saved label shows selected when the drawer opens again.
        assertTrue(music.isSelected)
        music.performClick()
        // A second click on the selected label resets the saved id to 0.
        assertEquals(0, AppLiveData.getWorkLabelID())
        // The filter is gone once any work without tag 4 shows up.
        waitUntil("the hot list") { feed.works().any { w -> w.tags!!.none { it.tagId == "4" } } }
    }

    @Test
    fun aLabelWithoutWorksShowsTheEmptyFeed() {
        AppLiveData.saveWorkLabelID(8) // "4K", which no work has, kept from an earlier run
        // The launched activity goes on to start MainActivity, which follow() gets.
        val main = follow(launch().get()).get() as MainActivity
        waitUntil("the empty feed") {
            // Safe calls keep the wait polling until the feed fragment and its view exist.
            main.mAdapter.mainFragment?.mAdapter?.worksFragment?.view?.findViewById<View>(R.id.layEmpty)?.visibility == View.VISIBLE
        }
    }
}
