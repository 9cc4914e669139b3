/*
 * Converts dp to px with the system display density, rounding half up: 3 dp at density 2.75 is
 * 8.25 + 0.5, which truncates to 8 px. It also reads the status bar height and the screen width.
 */
package me.hgj.mvvmhelper.ext

import android.content.res.Resources
import me.hgj.mvvmhelper.base.appContext

//dp转px
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

//dp转px
fun Int.toPx(): Int = dp

//dp转px
fun Float.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

//状态栏高度
val statusBarHeight: Int
    get() = Resources.getSystem().run {
        getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android"))
    }

//屏幕宽度
fun getScreenWidth(): Int = appContext.resources.displayMetrics.widthPixels
