/*
 * Tests the version check reached from the fourth home tab. With the backend at the app's own
 * version, a "newest" toast shows and no DownDialog opens. An optional newer version gives a
 * cancelable dialog that closes from its close icon. A forced one is not cancelable, hides the
 * close icon, and downloads an APK whose manifest carries the new version. serve sets what the
 * stub reports, and finally puts back 1.0.10.
 */
package com.garmemex.ml.tf

import android.view.View
import android.widget.TextView
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.dialog.DownDialog
import me.hgj.mvvmhelper.ext.isNewVersion
import me.hgj.mvvmhelper.ext.pathDownload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.zip.ZipFile
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @After
    fun close() = closeAll()

    /**
     * isUpdate "1" gives the forced dialog and "0" the optional one, as the assertions below
     * expect.
     */
    private fun serve(version: String, isUpdate: String) =
        (URL("https://api.service.example/stub-admin/version?versionNo=$version&isUpdate=$isUpdate").openConnection() as HttpsURLConnection)
            .run { requestMethod = "POST"; inputStream.close() }

    @Test
    fun newerVersionShowsUpdateDialogAndDownloadsApk() {
        val main = follow(launch().get()).get() as MainActivity
        allowStorage()
        loginAs(newName())
        val home = main.mAdapter.mainFragment!!
        waitUntil("tabs") { home.mBind.rvTab.childCount == 5 }
        home.mBind.rvTab.getChildAt(3).performClick()
        val rows = home.mAdapter.messageFragment.mBind.rvList
        // RecyclerView creates holders only for laid-out rows, so the list is scrolled to row 6,
        // the version row, and the test waits for its holder before clicking it.
        val versionRow = {
            rows.scrollToPosition(6)
            waitUntil("version row") { rows.findViewHolderForAdapterPosition(6) != null }
            rows.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        }
        versionRow()
        waitUntil("newest toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.current_version_newest) }
        assertFalse(ShadowDialog.getLatestDialog() is DownDialog)
        try {
            serve("1.0.11", "0")
            versionRow()
            waitUntil("update dialog") { ShadowDialog.getLatestDialog() is DownDialog }
            val optional = ShadowDialog.getLatestDialog() as DownDialog
            assertTrue(shadowOf(optional).isCancelable)
            optional.findViewById<View>(R.id.ivClose).performClick()
            assertFalse(optional.isShowing)

            serve("1.0.12", "1")
            versionRow()
            // The closed optional dialog may still be the latest one, so the wait also requires a
            // different DownDialog instance.
            waitUntil("forced update dialog") { ShadowDialog.getLatestDialog().let { it is DownDialog && it !== optional } }
            val forced = ShadowDialog.getLatestDialog() as DownDialog
            assertFalse(shadowOf(forced).isCancelable)
            assertEquals(View.GONE, forced.findViewById<View>(R.id.ivClose).visibility)
            assertEquals("1.0.12", forced.findViewById<TextView>(R.id.tvUpdateVersion).text.toString())
            idleFor(100)
            forced.findViewById<View>(R.id.tvUpdateBtn).performClick()
            waitUntil("apk download", 60) {
                forced.findViewById<TextView>(R.id.tvProgressTitle).text == main.getString(R.string.down_suc_click_install)
            }
            assertEquals("100%", forced.findViewById<TextView>(R.id.tvProgress).text.toString())
            val apk = File(pathDownload).listFiles { f -> f.name.endsWith(".apk") }!!.single()
            // Opens the downloaded file as a zip and checks that its AndroidManifest.xml entry
            // contains the quoted version string.
            ZipFile(apk).use { assertTrue(it.getInputStream(it.getEntry("AndroidManifest.xml")).reader().readText().contains("\"1.0.12\"")) }
        } finally {
            // Restores the app's own version, so later runs get the "newest" answer again.
            serve("1.0.10", "0")
        }
    }

    @Test
    fun versionsCompareByNumberWithTheManifests() {
        // the manifest's versionName is 1.0.10
        listOf("1.0.11", "1.0.100", "1.1", "1.0.10.1", "2").forEach { assertTrue(it, it.isNewVersion()) }
        listOf("1.0.10", "1.0.9", "1.0", "0.9.99", "1.0.10.0").forEach { assertFalse(it, it.isNewVersion()) }
    }
}
