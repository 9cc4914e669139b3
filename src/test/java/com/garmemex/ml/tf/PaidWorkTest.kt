/*
 * Checks paid works in the home feed's original tab. A viewer who has not bought a paid video gets
 * the charge dialog; buying fails without balance and succeeds after a credit, after which the
 * video plays on and can be shared. The owner is never charged. open starts the app on
 * MainActivity; original selects the original tab and swipes to a given work; charged plays that
 * page until the charge dialog shows or half the video has played.
 */
package com.garmemex.ml.tf

import android.view.View
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.adapter.WorksPlayerAdapter
import com.garmemex.ml.tf.ui.fragment.WorksFragment
import com.garmemex.ml.tf.ui.play.WorksPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaidWorkTest {
    /**
     * Set by open, so each test calls open before any other helper.
     */
    private lateinit var main: MainActivity

    @After
    fun close() = closeAll()

    /** Starts the app on its home feed. */
    private fun open() {
        main = follow(launch().get()).get() as MainActivity
    }

    /** Picks the home feed's original (paid) tab and swipes to work [id] in the list it loads. */
    private fun original(id: String): WorksPlayerFragment {
        var feed: WorksFragment? = null
        waitUntil("the home feed") {
            // Both the main fragment and its works feed must have bound their views before the
            // feed's view pager is used.
            feed = main.mAdapter.mainFragment?.takeIf { it.isInitBindView }?.mAdapter?.worksFragment
            feed?.isInitBindView == true
        }
        val vp = feed!!.mBind.vp
        // Each call reads every page fragment from the adapter again, so it always sees the list
        // the pager holds now.
        val pages = { (vp.adapter as WorksPlayerAdapter).let { a -> (0 until a.itemCount).map { a.getFragment(it)!! } } }
        // Pages from before the tab switch; only pages outside this snapshot count as the newly
        // loaded list.
        val old = pages()
        // a paid work played before (before signing in, or first in the new list) may have left its charge dialog
        // open, and no page plays under it
        main.hideDialog()
        tap(feed!!.mBind.tvOriginal)
        var page: WorksPlayerFragment? = null
        waitUntil("work $id in the original tab") {
            val now = pages()
            val works = now.map { it.requireArguments().getParcelable<WorksBean>("data")!!.info }
            val i = works.indexOfFirst { it.artifactId == id }
            // other tests' paid works may come first and leave their charge dialog open
            if (i >= 0 && works.all { it.charge == true } && now[i] !in old) {
                // showPage hides any dialog while it swipes, then the page found is kept.
                vp.showPage(i) { main.hideDialog() }
                page = now[i]
            }
            page != null
        }
        return page!!
    }

    /** Plays the page on until the charge dialog shows or half the video has played; true if the dialog showed. */
    private fun charged(page: WorksPlayerFragment): Boolean {
        waitUntil("the charge dialog or half the video") {
            // duration > 0 keeps the half-way check from passing before the player knows the
            // video's length.
            main.mDialog?.isShowing == true || page.mBind.newPlayer.player!!.run { duration > 0 && currentPosition > duration / 2 }
        }
        // Only a dialog with the pay button counts as the charge dialog.
        return main.mDialog?.isShowing == true && main.mDialog!!.findViewById<View>(R.id.btnPay) != null
    }

    @Test
    fun buyingAPaidWorkOpensIt() {
        open()
        loginAs(newName())
        // bob's paid video stops after a tenth for a viewer who has not bought it; with no balance the backend refuses
        val first = original("1006")
        assertTrue(charged(first))
        tap(main.mDialog!!.findViewById(R.id.btnPay))
        waitUntil("the backend's refusal") { ShadowToast.getTextOfLatestToast() == "余额不足" }

        // with 10 credited the purchase (price 8) goes through and the video plays on, shareable now
        Backend.credit(AppLiveData.user.id, 10.0)
        val page = original("1006")
        assertTrue(charged(page))
        // Before buying, the share icon is hidden.
        assertEquals(View.GONE, page.mBind.ivWorksShare.visibility)
        tap(main.mDialog!!.findViewById(R.id.btnPay))
        waitUntil("the purchase") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.pay_success) }
        assertEquals(View.VISIBLE, page.mBind.ivWorksShare.visibility)
        // Bought, the video plays past half without another charge dialog.
        assertFalse(charged(page))

        // the backend now counts it bought, and the wallet shows the price paid
        assertFalse(charged(original("1006")))
        val wallet = openWallet()
        // 10 credited minus the price of 8 leaves 2.0.
        assertEquals(app.getString(R.string.balance, 2.0), wallet.mBind.tvBalanceLabel.text.toString())
        // The second wallet tab lists the one payment, as -8.0.
        assertEquals(listOf(-8.0), wallet.loadTab(1).map { it.amount })
    }

    @Test
    fun ownPaidWorkIsNotCharged() {
        open()
        // Logs into an account that already exists instead of registering one.
        loginAs("alice", "alice123", register = false)
        val page = original("1003")
        assertFalse(charged(page))
        assertEquals(View.VISIBLE, page.mBind.ivWorksShare.visibility)
    }
}
