/*
 * Checks that the cooperation dialog reached from a work's more menu lists the backend's
 * cooperation rows, and that a row's copy button puts its contact on the clipboard and shows a
 * toast. The expected rows are read straight from the backend list URL, apart from the app, then
 * compared in order with the names shown in the dialog.
 */
package com.garmemex.ml.tf

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CooperationTest {
    @After
    fun close() = closeAll()

    @Test
    fun theFeedsCooperationRowListsTheBackendsRows() {
        val feed = openFeed().second
        // Each row's cooperateName and keyWords are the values the dialog and the clipboard are
        // checked against.
        val rows = JSONObject(URL("https://api.service.example/melon-system/cooperate/list").readText()).getJSONArray("rows")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        // on a free work (a paid video soon opens its pay dialog in place of any other)
        feed.mBind.vp.showPage(feed.works().indexOfFirst { it.info.charge != true })
        idleFor(500)
        val page = feed.currentPlayFragment!!
        // The menu is opened only once the view model holds the cooperation data.
        waitUntil("the cooperation rows") { page.mViewModel.mCooperationBean != null }
        page.mBind.ivWorksMore.performClick()
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.ivCooperate))
        idleFor(400)

        // The latest dialog is the one the cooperate button opened, since the page chosen was a
        // free work and has no pay dialog.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCooperationBean)
        // Only rows laid out as children are read, so this match needs every backend row to fit on
        // screen.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        assertEquals(rows.map { it.getString("cooperateName") }, names)
        // "copy" puts the row's contact on the clipboard
        list.getChildAt(1).findViewById<View>(R.id.tvCopy).performClick()
        // The copy click puts the text on the clipboard at once; the toast is checked after
        // idling.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(rows[1].getString("keyWords"), clip.getItemAt(0).text.toString())
        idleFor(100)
        // The toast joins the row's name and its keyWords with " copied: ".
        assertEquals("${rows[1].getString("cooperateName")} copied: ${rows[1].getString("keyWords")}", ShadowToast.getTextOfLatestToast())
    }
}
