/*
 * View helpers for visibility setters that accept null, click guards, size and padding changes,
 * and hiding the keyboard. The two guards differ: clickNoRepeat drops any click within interval of
 * the last accepted one across all views, while isEnabledDelay disables one view for a second
 * through a lifecycle-bound coroutine. The size helpers that read width or height post their work,
 * so it runs after layout has measured the view.
 */
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay

//可见性设置，view为null时不做处理
fun <T : View?> T.visible(): T = apply { this?.visibility = View.VISIBLE }

fun <T : View?> T.gone(): T = apply { this?.visibility = View.GONE }

fun <T : View?> T.inVisible(): T = apply { this?.visibility = View.INVISIBLE }

fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

private var lastClickTime = 0L

/**
 * 防止重复点击：距上一次点击不足interval毫秒的点击被忽略（所有View共用）
 */
fun <T : View> T.clickNoRepeat(interval: Long = 500, action: (view: T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With the 500 ms default, clicks at 0, 300 and 600 ms run the first and the third, and
        // because lastClickTime is one top-level value, a tap on a different view at 300 ms is
        // dropped as well.
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            action(this)
        }
    }
}

fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener(onClick) }
}

/**
 * Disables view, runs action and enables view again a second later.
 */
fun LifecycleOwner.isEnabledDelay(view: View, action: () -> Unit) {
    view.isEnabled = false
    action()
    // If the owner is destroyed within that second, the coroutine is cancelled before it
    // re-enables the view.
    scopeLife {
        delay(1000)
        view.isEnabled = true
    }
}

//布局完成后回调宽高
fun View.getWidthHeight(block: (width: Int, height: Int) -> Unit) {
    post { block(width, height) }
}

//顶部内边距设为状态栏高度
fun View.statusPadding() {
    setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
}

/**
 * The layout params must be MarginLayoutParams, or the cast throws ClassCastException.
 */
fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
    requestLayout()
}

//宽高都设为较长的一边
fun View.setSameWidthHeightByLong() {
    post {
        val size = maxOf(width, height)
        layoutParams = layoutParams.apply {
            width = size
            height = size
        }
    }
}

fun View.setWidthHeightByDp(widthDp: Int, heightDp: Int) {
    layoutParams = layoutParams.apply {
        width = widthDp.dp
        height = heightDp.dp
    }
}

//按宽度和width:height的比例设置高度
fun View.setWidthHeightByScaleByWidth(scaleWidth: Int, scaleHeight: Int) {
    post {
        // This uses integer math, so a view 1080 wide with ratio 16:9 gets 1080 * 9 / 16 = 607 px,
        // and a scaleWidth of 0 throws.
        val newHeight = width * scaleHeight / scaleWidth
        layoutParams = layoutParams.apply { height = newHeight }
    }
}

//文字阴影
fun <T : TextView> T.addShadowLayer(): T = apply { setShadowLayer(4f, 0f, 2f, Color.parseColor("#66000000")) }

fun TextView.textString(): String = text.toString()

fun TextView.textStringTrim(): String = text.toString().trim()

//设置文字并把光标移到末尾
fun EditText.setTextSelection(text: String) {
    setText(text)
    setSelection(text.length)
}

fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideOffKeyboard(activity: Activity) {
    // Falls back to the decor view when nothing has focus, so a window token of the activity is
    // still passed.
    hideKeyboard(activity.currentFocus ?: activity.window.decorView)
}
