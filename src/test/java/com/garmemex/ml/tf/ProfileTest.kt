/*
 * Covers the profile screens: the user's own counts and the video, image and liked tabs, opening
 * and deleting a work, what another user sees of someone's profile, and the works tab loading ten
 * per page. backend runs a suspend repository call to completion with runBlocking, so setup and
 * checks go straight to the backend as the logged-in user. publish creates an image work and,
 * unless told not to, uploads an image to it. tab taps a profile tab and waits until its
 * MineListFragment has items or shows the empty view.
 */
package com.garmemex.ml.tf

import android.content.Intent
import android.view.View
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.UserActivity
import com.garmemex.ml.tf.ui.activity.WorksPlayerActivity
import com.garmemex.ml.tf.ui.fragment.MineListFragment
import com.garmemex.ml.tf.ui.fragment.UserFragment
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @After
    fun close() = closeAll()

    /**
     * Blocks the test thread until the suspend call returns its result.
     */
    private fun <T> backend(call: suspend () -> T) = runBlocking { call() }

    /** Publishes an image work of the logged-in user; without its image it stays "uploading". */
    private fun publish(image: Boolean = true) = backend {
        val id = WorksRepository.publishWorksImg("profile", "1").await()
        // The asset is copied to a cache file so that LocalMedia can be given a local path.
        val f = File(app.cacheDir, "w.png").apply { app.assets.open("user_0.png").use { writeBytes(it.readBytes()) } }
        if (image) WorksRepository.uploadImgList(id, arrayListOf(LocalMedia().apply { absolutePath = f.path })).await()
        id
    }

    private fun UserFragment.tab(type: Int): MineListFragment {
        tap(mBind.rvTab.findViewHolderForAdapterPosition(type)!!.itemView)
        // The fragment manager may hold tabs of more than one profile, so the tab is picked by its
        // owning fragment and its "type" argument; single fails if none or several match.
        val tab = parentFragmentManager.fragments.filterIsInstance<MineListFragment>()
            .single { it.mUserFragment === this && it.requireArguments().getInt("type") == type }
        // && binds before ||: either the tab is resumed and has items, or it shows its empty view.
        waitUntil("tab $type") { tab.isResumed && tab.mWorksAdapter.items.isNotEmpty() || tab.emptyShown() }
        return tab
    }

    private fun MineListFragment.ids() = mWorksAdapter.items.map { it.info.artifactId }

    /**
     * The binding is only read once isInitBindView is true.
     */
    private fun MineListFragment.emptyShown() = isInitBindView && mBind.root.findViewById<View>(R.id.layEmpty).visibility == View.VISIBLE

    private fun MineListFragment.item(i: Int) = mBind.listRecyclerView.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun ownProfileShowsCountsAndWorksOpensAndDeletes() {
        loginAs(newName())
        val me = AppLiveData.user.id
        val work = publish()
        // The + only lets both calls run in one blocking block; the sum is not used.
        backend { UserRepository.focusUser(1, true).await() + WorksRepository.likeWorks("1001", true).await() }
        // The app starts from its launcher intent, and the screen the launch screen starts is
        // followed.
        val main = follow(start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()).get() as MainActivity
        main.mAdapter.mainFragment!!.mBind.rvTab.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val user = main.mAdapter.mainFragment!!.mAdapter.createFragment(4) as UserFragment
        val u = backend { UserRepository.getUserInfo(me).await() }
        // The profile is ready once it shows the nickname the backend returns for this user.
        waitUntil("own profile") { user.isResumed && user.mBind.tvUserNickName.text == u.nickName }
        val counts = user.mBind.run { listOf(tvUserFocusCount, tvUserFansCount, tvUserGetLikeCount).map { it.text.toString() } }
        // Following, fans and likes are shown as the backend's numbers, as plain text.
        assertEquals(listOf(u.followCount, u.fansCount, u.likeCount).map { "$it" }, counts)
        // The one follow made above.
        assertEquals("1", counts[0])
        // Tab 0 (videos) is empty, tab 2 (liked) holds work 1001, and tab 1 (images) holds the new
        // work.
        assertTrue(user.tab(0).emptyShown())
        assertEquals(listOf("1001"), user.tab(2).ids())
        val images = user.tab(1)
        assertEquals(listOf(work), images.ids())

        tap(images.item(0))
        val player = follow(main).get() as WorksPlayerActivity
        assertEquals(work, player.intent.getParcelableExtra<WorksBean>("data")!!.info.artifactId)

        tap(images.item(0).findViewById(R.id.ivUploadImgDel))
        // The dialog's left button confirms the delete.
        tap(main.mDialog!!.findViewById(R.id.tvDialogLeft))
        waitUntil("work deleted") { images.ids().isEmpty() && images.emptyShown() }
        // The backend's list for this user is empty too, not only the tab.
        assertTrue(backend { WorksRepository.worksList(1, me, "IMAGE").await() }.pageData.isEmpty())
    }

    private fun profile(userId: Long): UserFragment {
        val a = start(Intent(app, UserActivity::class.java).putExtra("userId", userId)).get() as UserActivity
        // single fails unless the activity holds exactly one profile fragment.
        return a.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
    }

    @Test
    fun othersSeeOnlyNormalWorksWithoutDelete() {
        loginAs(newName())
        val owner = AppLiveData.user.id
        val normal = publish()
        val pending = publish(image = false)
        val own = profile(owner)
        // The owner's own profile has three tabs; another viewer gets two.
        assertEquals(3, own.mBind.rvTab.adapter!!.itemCount)
        val mine = own.tab(1)
        // Newest first: the work still uploading was published after the normal one.
        assertEquals(listOf(pending, normal), mine.ids())
        // The owner gets a delete icon on each work.
        assertEquals(View.VISIBLE, mine.item(0).findViewById<View>(R.id.ivUploadImgDel).visibility)
        tap(mine.item(0))
        assertEquals(app.getString(R.string.status_works_uploading), ShadowToast.getTextOfLatestToast())
        // A work still uploading shows a toast and starts no screen.
        assertNull(shadowOf(own.requireActivity()).nextStartedActivity)

        // A second new user takes the session and follows the first.
        loginAs(newName())
        backend { UserRepository.focusUser(owner, true).await() }
        val other = profile(owner)
        // The follow must be in the shown fans count before the tabs are checked.
        waitUntil("fans count") { other.mBind.tvUserFansCount.text.toString() == "1" }
        assertEquals(2, other.mBind.rvTab.adapter!!.itemCount)
        val videos = other.tab(0)
        assertTrue(videos.emptyShown())
        // Another user's empty tab shows a different empty title.
        assertEquals(app.getString(R.string.he_no_publish_works), videos.mBind.root.findViewById<android.widget.TextView>(R.id.tvEmptyTitle).text)
        val theirs = other.tab(1)
        // Others see only the normal work; the one still uploading is left out.
        assertEquals(listOf(normal), theirs.ids())
        assertEquals(View.GONE, theirs.item(0).findViewById<View>(R.id.ivUploadImgDel).visibility)
    }

    @Test
    fun worksTabPagesTenAtATime() {
        loginAs(newName())
        val ids = List(11) { publish(image = false) }
        val user = profile(AppLiveData.user.id)
        val images = user.tab(1)
        // Newest first, ten per page: with works w1..w11, page one shows w11 down to w2.
        assertEquals(ids.reversed().take(10), images.ids())
        // An eleventh work remains, so the adapter must not mark the end.
        assertFalse(images.mWorksAdapter.isNoMore())
        // the tab's first showing asks for page 1 more than once; let those land
        waitUntil("page 1") { images.mViewModel.requestScope.coroutineContext.job.children.none() }
        // Load more is asked for through the profile's own refresh layout.
        user.mBind.smartRefresh.autoLoadMore()
        waitUntil("page 2") { images.ids().size == 11 }
        assertEquals(ids.reversed(), images.ids())
        // After page two all 11 are shown and the adapter marks the end.
        assertTrue(images.mWorksAdapter.isNoMore())
    }
}
