/*
 * Lets a logged-in user change their nickname and avatar, where the avatar is a gallery pick, a
 * preset from the grid, or the default after deletion. Two fields hold the avatar choice: the
 * `avatar` list holds a gallery pick, and `mAdapter.position` holds a preset index, with -1 read
 * as no preset. The text watcher, the gallery callback, the delete click and the grid click each
 * recompute whether confirm is enabled. On confirm, storage permission is requested first. Then an
 * avatar file is chosen, `editNickName` is called, and when its LiveData emits, `AppLiveData` is
 * updated and events are posted before the screen finishes.
 */
package com.garmemex.ml.tf.ui.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.loadDesUserAvatar
import com.garmemex.ml.tf.app.util.MyUtil
import com.garmemex.ml.tf.databinding.ActivityEditUserInfoBinding
import com.garmemex.ml.tf.ui.CreateData
import com.garmemex.ml.tf.ui.adapter.UserAvatarAdapter
import com.garmemex.ml.tf.ui.viewmodel.UserInfoViewModel
import com.luck.picture.lib.config.MediaType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.model.PictureSelector
import me.hgj.mvvmhelper.coil.loadUserAvatar
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.getWidthHeight
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.pathToFile
import me.hgj.mvvmhelper.ext.setMargin
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.util.GlideEngine
import me.hgj.mvvmhelper.util.MediaConverter

class EditUserInfoActivity : BaseActivity<UserInfoViewModel, ActivityEditUserInfoBinding>() {
    /**
     * Preset grid; its `position` holds an index into `CreateData.avatarList`, one more than the
     * clicked grid position.
     */
    private val mAdapter = UserAvatarAdapter()
    /**
     * Holds at most one gallery pick, since the selector is capped at one. Choosing a preset or
     * deleting clears it, so only one avatar source is active at a time.
     */
    private var avatar: ArrayList<LocalMedia> = arrayListOf()

    override fun showToolBar() = true

    override fun initView(savedInstanceState: Bundle?) {
        mBind.rvUserAvatar.adapter = mAdapter
        mBind.rvUserAvatar.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        // Adds size-1 placeholder items; for example, 5 avatars give 4 items. Index 0 is left out
        // because it is the default used on delete and on an empty pick. With a one-entry list the
        // range 0..-1 is empty.
        for (i in 0..CreateData.avatarList.size - 2) {
            mAdapter.add("")
        }
        // Prefers the local `avatarPath`. Otherwise it loads the remote avatar, passing the key
        // only when `encrypted` is true.
        AppLiveData.ifLoginRun {
            mBind.ivUserAvatarDel.visible()
            if (it.avatarPath.isNullOrBlank())
                mBind.ivUserAvatar.loadDesUserAvatar(it.avatar, if (it.encrypted == true) it.key else null, it.iv)
            else
                mBind.ivUserAvatar.loadUserAvatar(it.avatarPath.pathToFile())
        }
        // Starts disabled and becomes enabled only after an edit below.
        mBind.tvConfirm.isEnabled = false
    }

    override fun initEvent() {
        // The watcher and the keyboard listener are registered inside the size callback, so
        // `mHeight` is the measured height and `distance` is fixed once at that moment.
        mBind.etNickName.getWidthHeight { _, mHeight ->
            mBind.etNickName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val nickName = s.toString().trim()
                    // Enabled by a nickname of 2 or more characters, or else by any avatar change.
                    // For example, a 1-character name with no pick and position -1 leaves it
                    // disabled.
                    mBind.tvConfirm.isEnabled =
                        if (nickName.length >= 2) true else !(avatar.isEmpty() && mAdapter.position == -1)
                }
            })
            // 输入框下方到屏幕底部的可用高度，软键盘高于它时上移 rootTwo
            val distance =
                ScreenUtils.getAppScreenHeight() - mBind.etNickName.bottom - mHeight - BarUtils.getStatusBarHeight() - if (BarUtils.isNavBarVisible(
                        this
                    )
                ) 0 else BarUtils.getNavBarHeight()
            // The callback is posted to the UI thread because it changes layout margins.
            KeyboardUtils.registerSoftInputChangedListener(this) { height ->
                runOnUiThread {
                    mBind.rootTwo.run {
                        // With distance 300 and keyboard 800, the top margin becomes -500, which
                        // lifts `rootTwo` by the overlap. A smaller keyboard resets the margin.
                        if (distance < height)
                            setMargin(0, distance - height, 0, 0)
                        else
                            setMargin(0, 0, 0, 0)
                    }
                }
            }
        }

        mBind.ivUserAvatar.clickNoRepeat {
            // Opens with the current pick preselected, so the user can also deselect it.
            PictureSelector.create(this)
                .openGallery(MediaType.IMAGE)
                .setSelectedData(avatar.toMutableList())
                .setMediaConverterEngine(MediaConverter())
                .setImageEngine(GlideEngine.create())
                .setMaxSelectNum(1)
                .forResult(object : OnResultCallbackListener {

                    override fun onResult(result: MutableList<LocalMedia>) {
                        avatar.clear()
                        avatar.addAll(result)
                        // An empty result means the pick was removed, so the default image is
                        // shown and delete is hidden.
                        if (avatar.isEmpty()) {
                            mBind.ivUserAvatar.loadUserAvatar(CreateData.avatarList[0])
                            mBind.ivUserAvatarDel.gone()
                        } else {
                            mBind.ivUserAvatar.loadUserAvatar(avatar[0].availablePath)
                            mBind.ivUserAvatarDel.visible()
                            mBind.tvConfirm.isEnabled = true
                        }
                    }

                    override fun onCancel() {}
                })
        }
        // Sets position 0, not -1, so confirm still counts this as a change and saves a snapshot
        // of the default image.
        mBind.ivUserAvatarDel.clickNoRepeat {
            it.gone()
            mAdapter.position = 0
            mBind.ivUserAvatar.loadUserAvatar(CreateData.avatarList[0])
            avatar.clear()
            mBind.tvConfirm.isEnabled = mBind.etNickName.textStringTrim().length >= 2
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            mBind.ivUserAvatarDel.visible()
            // The +1 offset skips the default at index 0 of `avatarList`.
            mAdapter.position = position + 1
            mBind.ivUserAvatar.loadUserAvatar(CreateData.avatarList[position + 1])
            avatar.clear()
            mBind.tvConfirm.isEnabled = true
        }
        mBind.tvConfirm.clickNoRepeat {
            val nickName = mBind.etNickName.textStringTrim()
            // Only a 1-character name is rejected. An empty name passes, for an avatar-only
            // change.
            if (nickName.length in 1 until 2) {
                ToastUtils.show(getString(R.string.nick_name_too_short))
                return@clickNoRepeat
            }
            XXPermissions.with(this).apply {
                // From Android R on, all-files access is requested instead of write access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                else
                    permission("android.permission.WRITE_EXTERNAL_STORAGE")
            }.request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        ToastUtils.show(R.string.no_all_agree)
                        return
                    }
                    // The gallery path comes first, then a saved snapshot of the displayed preset
                    // view. Null means the avatar is unchanged.
                    val fileName: String? =
                        if (avatar.isNotEmpty()) avatar[0].availablePath else if (mAdapter.position != -1) MyUtil.saveViewInPhone(
                            this@EditUserInfoActivity,
                            mBind.ivUserAvatar
                        ) else null
                    // If `editNickName` returns null, nothing is observed and the screen stays
                    // open.
                    mViewModel.editNickName(nickName, fileName)?.observe(this@EditUserInfoActivity) {
                        // Avatar state and its event are updated only when a file was sent.
                        if (!fileName.isNullOrBlank()) {
                            AppLiveData.user.avatarPath = fileName
                            AppLiveData.editAvatarEvent.value = fileName
                        }
                        if (nickName.isNotBlank()) {
                            // The local nickname follows only a saved, non-empty one.
                            AppLiveData.ifLoginRun {
                                it.nickName = nickName
                                AppLiveData.saveUser(it)
                            }
                            AppLiveData.editNameEvent.value = nickName
                        }
                        // Posted on every successful save, whatever changed, and just before the
                        // screen closes.
                        AppLiveData.editChangeEvent.value = true
                        finish()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // When the user asked not to be asked again, the library's permission settings
                    // screen is opened.
                    if (doNotAskAgain) {
                        ToastUtils.show(R.string.forever_no_agree_files)
                        XXPermissions.startPermissionActivity(this@EditUserInfoActivity, permissions)
                    } else ToastUtils.show(R.string.get_file_permission_fail)
                }
            })
        }
    }
}
