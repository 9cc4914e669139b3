/*
 * Drives SearchActivity against the stub backend. It covers hot keywords, works results filtered
 * by tab, user results, clearing the query, and search history kept across restarts of the screen.
 * Helpers read the items of any list's BaseQuickAdapter, click a row or a child view of a row,
 * find the CommonEditView by walking the view tree, and submit a query. Each test starts the
 * backend before opening the screen, so the screen's first requests get answers.
 */
package com.garmemex.ml.tf

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garmemex.ml.tf.app.widget.CommonEditView
import com.garmemex.ml.tf.data.response.SearchBean
import com.garmemex.ml.tf.data.response.SearchHotBean
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.ui.activity.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @After
    fun close() = closeAll()

    private fun open() = start(Intent(app, SearchActivity::class.java))

    @Suppress("UNCHECKED_CAST")
    private fun <T> SearchActivity.items(id: Int) = (findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<T, *>?)?.items.orEmpty()

    /**
     * Maps every result to its artifactId, and throws if a result carries no worksBean.
     */
    private fun SearchActivity.works(id: Int = R.id.rvSearchResult) = items<SearchBean>(id).map { it.worksBean!!.info.artifactId }

    private fun SearchActivity.click(id: Int, pos: Int, child: Int = 0) {
        // Idling first lets the list lay out, so the view holder for pos exists before it is
        // looked up.
        idleFor(100)
        val v = findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(pos)!!.itemView
        (if (child == 0) v else v.findViewById(child)).performClick()
    }

    /**
     * Depth-first search of the view tree: this view first, then each child in order. It returns
     * the first view of type c, or null if there is none.
     */
    private fun <T : View> View.find(c: Class<T>): T? = if (c.isInstance(this)) c.cast(this) else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(c) } }

    private fun SearchActivity.search(text: String) {
        window.decorView.find(CommonEditView::class.java)!!.setText(text)
        // Enter on the keyboard: the toolbar's button ignores taps within 500 ms of real time
        window.decorView.find(CommonEditView::class.java)!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun searchesWorksAndUsersKeepsHistory() {
        Backend.start()
        var c = open()
        var a = c.get() as SearchActivity
        waitUntil("hot keywords") { a.items<SearchHotBean>(R.id.rvSearchHot).any { it.keyWords == "travel" } }
        a.click(R.id.rvSearchHot, a.items<SearchHotBean>(R.id.rvSearchHot).indexOfFirst { it.keyWords == "travel" })
        waitUntil("works found") { a.works().containsAll(listOf("1001", "1006")) }
        // The assertions that follow expect tab 2 to show only videos (1006 without 1001) and tab
        // 3 to show only images.
        a.click(R.id.rvTab, 2)
        waitUntil("videos") { "1006" in a.works() }
        assertTrue("1001" !in a.works())
        a.click(R.id.rvTab, 3)
        waitUntil("images") { "1001" in a.works() }
        assertTrue("1006" !in a.works())

        a.search("bob")
        a.click(R.id.rvTab, 1)
        waitUntil("users") { a.items<UserBean>(R.id.rvSearchUser).any { it.id == 2L } }
        // the works search that the backend counts must reach it before the screen closes
        waitUntil("the search counted") { "\"bob\"" in URL("https://api.service.example/melon-system/search/list").readText() }
        // An empty query is expected to bring back the hot list, hide the results, and empty the
        // user list.
        a.search("")
        idleFor(100)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.rvSearchHot).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.smartRefresh).visibility)
        assertEquals(0, a.items<UserBean>(R.id.rvSearchUser).size)

        // Destroying the screen and opening a new one shows that the history outlives the
        // activity; the newest keyword comes first.
        c.pause().stop().destroy()
        c = open()
        a = c.get() as SearchActivity
        assertEquals(listOf("bob", "travel"), a.items<String>(R.id.rvSearchRecord))
        waitUntil("the new keyword among the hot ones") { a.items<SearchHotBean>(R.id.rvSearchHot).any { it.keyWords == "bob" } }
        // Deletes row 0, "bob", through its delete icon. Reopening the screen then checks that the
        // deletion was stored.
        a.click(R.id.rvSearchRecord, 0, R.id.ivRecordDel)
        c.pause().stop().destroy()
        a = open().get() as SearchActivity
        assertEquals(listOf("travel"), a.items<String>(R.id.rvSearchRecord))
    }

    @Test
    fun historyKeepsTheFourNewestOnce() {
        Backend.start()
        val a = open().get() as SearchActivity
        for (q in listOf("a1", "b2", "c3", "d4", "e5", "c3")) a.search(q)
        // Traced: after a1 to e5 the newest four are e5, d4, c3, b2, with a1 dropped. Searching c3
        // again moves it to the front instead of adding it twice, which gives c3, e5, d4, b2.
        assertEquals(listOf("c3", "e5", "d4", "b2"), a.items<String>(R.id.rvSearchRecord))
    }
}
