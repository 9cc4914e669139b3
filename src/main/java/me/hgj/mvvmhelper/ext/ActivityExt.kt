/*
 * Activity-level helpers built on a process-wide list of live activities and one shared loading
 * dialog. KtxActivityLifecycleCallbacks fills the list as activities are created and destroyed, so
 * getCurrentActivity and toStartActivity act on the newest one. showLoadingExt and
 * dismissLoadingExt share loadingDialog, so at most one loading dialog exists at a time, whichever
 * activity opened it. The rest style the status bar, size dialogs and write to the clipboard
 * through appContext.
 */
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.coil.loadGif
import me.hgj.mvvmhelper.databinding.LayoutLoadingViewBinding
import me.hgj.mvvmhelper.databinding.LayoutLoadingViewGifBinding

/**
 * Keeps the live activities, newest last; App registers it with
 * registerActivityLifecycleCallbacks.
 */
object KtxActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    internal val activities = mutableListOf<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Added at creation rather than at resume, so the last element is the newest activity
        // created, which need not be the one in front.
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

//当前（最后创建且未销毁的）Activity
fun getCurrentActivity(): AppCompatActivity? = KtxActivityLifecycleCallbacks.activities.lastOrNull() as? AppCompatActivity

/**
 * Does nothing when the list is empty or its newest entry is not an AppCompatActivity.
 */
fun toStartActivity(clazz: Class<out Activity>) {
    getCurrentActivity()?.let { it.startActivity(Intent(it, clazz)) }
}

/**
 * 沉浸式状态栏：内容延伸到透明状态栏下，titleBar让出状态栏高度；darkMode为深色状态栏图标
 */
@Suppress("DEPRECATION")
fun Activity.immersive(titleBar: View? = null, darkMode: Boolean = false) {
    // Lets the layout draw under the status bar, so without statusPadding on titleBar the title
    // would sit beneath the bar.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkMode
    titleBar?.statusPadding()
}

fun Fragment.immersive() = requireActivity().immersive()

private var loadingDialog: Dialog? = null

/**
 * Shows the one loading dialog: the gif for loadingType 4, otherwise the animation with message.
 */
internal fun Activity.showLoadingExt(loadingType: Int, message: String) {
    // Any earlier dialog is dismissed first, so a second show cannot leave the first one open with
    // nothing referring to it.
    dismissLoadingExt()
    loadingDialog = Dialog(this, R.style.loadingDialogTheme).apply {
        if (loadingType == 4) {
            setContentView(LayoutLoadingViewGifBinding.inflate(layoutInflater).apply {
                ivGif.loadGif(R.drawable.ic_gif)
            }.root)
        } else {
            setContentView(LayoutLoadingViewBinding.inflate(layoutInflater).apply {
                // An empty message falls back to the module's default tip text.
                loadingTips.text = message.ifEmpty { getString(R.string.helper_loading_tip) }
            }.root)
        }
        show()
    }
}

fun Activity.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

//居中弹窗
fun Dialog.init(@LayoutRes layoutId: Int) {
    setContentView(layoutId)
    // The width is set after setContentView, so the dialog spans the screen width while its height
    // follows the content.
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun <VB : ViewBinding> Dialog.init(binding: VB, block: (VB) -> Unit) {
    setContentView(binding.root)
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    block(binding)
}

//底部弹窗
fun Dialog.initBottom(@LayoutRes layoutId: Int) {
    init(layoutId)
    // Reuses init for the content and full width, then pins the window to the bottom edge.
    window?.setGravity(Gravity.BOTTOM)
}

//复制到剪贴板
fun copy(text: String) {
    (appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText(text, text))
}
