/*
 * Process-wide helpers that read resources, files and the installed version through appContext,
 * format times, compare version strings and share one lazily built Gson for JSON in both
 * directions. The helpers that touch appContext need it assigned before they are called.
 */
package me.hgj.mvvmhelper.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.Log
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import me.hgj.mvvmhelper.base.appContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getStringExt(@StringRes id: Int): String = appContext.getString(id)

fun getColorExt(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

fun getDrawableExt(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(appContext, id)

val currentTimeMills: Long
    get() = System.currentTimeMillis()

fun formatDateString(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

//毫秒转 分:秒，如 65000 为 01:05
fun millsToMMeSS(millis: Long?): String {
    val seconds = (millis ?: 0L) / 1000
    // Minutes are not capped at 59: 3725000 ms is 3725 s, printed as 62:05.
    return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
}

//应用版本名
val Context.appVersion: String
    get() = packageManager.getPackageInfo(packageName, 0).versionName

//是否比已安装的版本新，按点分的数字逐段比较，如 1.0.10 比 1.0.9 新
fun String.isNewVersion(): Boolean {
    // A part that is not a number counts as 0, so 1.0.beta compares as 1.0.0.
    val new = split(".").map { it.toIntOrNull() ?: 0 }
    val old = appContext.appVersion.split(".").map { it.toIntOrNull() ?: 0 }
    // Missing trailing parts count as 0, so 1.2 against an installed 1.2.0 finds no difference in
    // three parts and returns false, while 1.0.10 against 1.0.9 stops at the third part with 10 >
    // 9.
    for (i in 0 until maxOf(new.size, old.size)) {
        val n = new.getOrElse(i) { 0 }
        val o = old.getOrElse(i) { 0 }
        if (n != o) return n > o
    }
    return false
}

//是否全是数字
fun String.isNumeric(): Boolean = matches(Regex("[0-9]+"))

//是否全是字母
fun String.isAlphabetic(): Boolean = matches(Regex("[a-zA-Z]+"))

fun String.logE(tag: String = "mvvmhelper") {
    Log.e(tag, this)
}

private val mGson by lazy { Gson() }

fun getGson(): Gson = mGson

fun Any?.toJsonStr(): String = mGson.toJson(this)

inline fun <reified T> String.toEntity(): T? = getGson().fromJson(this, T::class.java)

//下载目录，以分隔符结尾
val pathDownload: String
    get() = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + File.separator

//缓存目录，以分隔符结尾
val pathCache2: String
    get() = appContext.cacheDir.absolutePath + File.separator

fun String?.pathToFile(): File = File(orEmpty())
