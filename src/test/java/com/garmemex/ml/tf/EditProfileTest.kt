/*
 * Edits the signed-in user's nickname and avatar twice, first with a preset avatar and then with
 * an image from the system picker. Each time save() taps confirm, catches the local avatar file
 * through AppLiveData.editAvatarEvent and checks that the backend serves those exact bytes as the
 * new avatar and that the profile page shows the change. MediaFiles is registered as the
 * MediaStore provider first, so picked content can be resolved.
 */
package com.garmemex.ml.tf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.Observer
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.ui.activity.EditUserInfoActivity
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.fragment.UserFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @After
    fun close() = closeAll()

    /** Saves the open edit screen and checks the backend now serves the avatar file the app sent. */
    private fun save(edit: EditUserInfoActivity, nickName: String) {
        // Filled by the event with the path of the avatar file the app sends.
        var path: String? = null
        val saved = Observer<String> { path = it }
        AppLiveData.editAvatarEvent.observeForever(saved)
        tap(edit.mBind.tvConfirm)
        // Both conditions are needed: the screen finishing alone does not prove the avatar event
        // has come.
        waitUntil("saved") { edit.isFinishing && path != null }
        // an empty nickname field changes only the avatar, the stored nickname included
        assertEquals(nickName, AppLiveData.user.nickName)
        // Removed so the observer does not stay on the shared event after this save.
        AppLiveData.editAvatarEvent.removeObserver(saved)
        val sent = File(path!!).readBytes()
        val u = runBlocking { UserRepository.getUserInfo(AppLiveData.user.id).await() }
        assertEquals(nickName, u.nickName)
        // The avatar URL the backend returns must serve the same bytes, byte for byte, as the file
        // the app sent.
        assertArrayEquals(sent, URL(u.avatar).openStream().use { it.readBytes() })
        // The shared user must pick up the new avatar URL before the next edit or check.
        waitUntil("profile shown back") { AppLiveData.user.avatar == u.avatar }
    }

    @Test
    fun editsNicknameAndAvatarFromPresetsAndPicker() {
        // The provider is registered under MediaStore.AUTHORITY before any activity starts.
        Robolectric.setupContentProvider(MediaFiles::class.java, MediaStore.AUTHORITY)
        allowStorage()
        loginAs(newName())
        // The launcher intent starts an activity that goes on to start MainActivity; follow() gets
        // that next activity.
        val main = follow(start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()).get() as MainActivity
        // A click on tab 4 selects the profile tab; its fragment is then taken from the adapter's
        // createFragment(4).
        main.mAdapter.mainFragment!!.mBind.rvTab.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val user = main.mAdapter.mainFragment!!.mAdapter.createFragment(4) as UserFragment
        waitUntil("own profile") { user.isResumed && user.mBind.tvUserNickName.text.isNotEmpty() }

        tap(user.mBind.ivUserEdit)
        var edit = follow(main).get() as EditUserInfoActivity
        edit.mBind.etNickName.setText("Neo Nick")
        // Preset avatar 2 is chosen from the list of presets.
        tap(edit.mBind.rvUserAvatar.findViewHolderForAdapterPosition(2)!!.itemView)
        save(edit, "Neo Nick")
        assertEquals("Neo Nick", user.mBind.tvUserNickName.text.toString())

        tap(user.mBind.ivUserEdit)
        edit = follow(main).get() as EditUserInfoActivity
        tap(edit.mBind.ivUserAvatar)
        // The avatar tap must start a picker for a result with ACTION_GET_CONTENT.
        val picker = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // A bundled asset is copied to a cache file, so the picker result can carry a plain file
        // Uri.
        val picked = File(app.cacheDir, "picked.png").apply { app.assets.open("user_3.png").use { writeBytes(it.readBytes()) } }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The nickname is left untouched, so the second save must keep "Neo Nick".
        save(edit, "Neo Nick")
    }
}
