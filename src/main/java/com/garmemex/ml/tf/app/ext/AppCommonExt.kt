/*
 * Gathers app-wide extension helpers: checks against the current user held in AppLiveData, dialog
 * shortcuts, an empty-state toggle for list containers, and skeleton placeholders for
 * RecyclerViews. Most of the code loads AES-encrypted images. The two image loaders map a URL to
 * an encrypted path and a decrypted path under pathCache2. They reuse the decrypted file when it
 * exists, and otherwise download, decrypt and display it. Both keep the view's original scale type
 * in its tag, because the placeholder step replaces that scale type and the display step restores
 * it.
 */
package com.garmemex.ml.tf.app.ext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.applySkeleton
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.ui.dialog.DialogManager
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import me.hgj.mvvmhelper.coil.imgOkHttpClient
import me.hgj.mvvmhelper.coil.loadUserAvatar
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.pathCache2
import me.hgj.mvvmhelper.ext.pathToFile
import me.hgj.mvvmhelper.ext.runMain
import me.hgj.mvvmhelper.ext.scopeIO
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.visible
import rxhttp.wrapper.param.RxHttp
import rxhttp.toDownloadFlow

/**
 * A null id never matches; any other id is compared with the id of AppLiveData.user.
 */
fun Long?.isMeByUser():Boolean{
    if (this==null) return false
    return this==AppLiveData.user.id
}

fun UserBean?.isMeByUser():Boolean{
    // An id of 0 is treated as no user, so it returns false even if AppLiveData.user.id is also 0.
    if (this==null||this.id==0L) return false
    return this.id==AppLiveData.user.id
}

/**
 * An Int is read as a string resource id and any other value goes through toJsonStr; null shows no
 * dialog at all.
 */
fun BaseActivity<*, *>.commonTips(content:Any?){
    if (content==null) return
    val value = if (content is Int) getString(content)
    else content.toJsonStr()
    DialogManager.commonTips(this,value)
}

/**
 * Same conversion as commonTips; confirm is passed to the dialog and runs only when the user
 * confirms.
 */
fun BaseActivity<*, *>.commonConfirm(content:Any?,confirm: () -> Unit){
    if (content==null) return
    val value = if (content is Int) getString(content)
    else content.toJsonStr()
    DialogManager.commonConfirm(this,value,confirm = confirm)
}

/**
 * 显示或影藏空布局
 */
fun ViewGroup.showOrHideEmpty(isShow:Boolean){
    // Posting defers the lookup until the view's pending layout work has run, so children added in
    // the same frame can be found.
    post {
        // The toggle only works inside a layRootEmpty container; without one it does nothing.
        val layEmpty = this.findViewById<ViewGroup>(R.id.layRootEmpty) ?:return@post
        val frameLayout = layEmpty.findViewById<ViewGroup>(R.id.layEmpty)
        if (isShow) {
            frameLayout?.let {
                it.visible()
            } ?: run {
                // The empty layout is inflated lazily on the first show and then reused by later
                // calls through the layEmpty lookup.
                layEmpty.addView(View.inflate(this.context, R.layout.lay_empty_data, null), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        } else {
            frameLayout.gone()
        }
    }
}

/**
 * An adapter with no items shows the empty view; one or more items hide it.
 */
fun ViewGroup.showOrHideEmpty(adapter: BaseQuickAdapter<*,*>) {
    showOrHideEmpty(adapter.items.isEmpty())
}

/**
 * 骨架默认配置
 */
fun defaultSkeletonConfig(
    context: Context,
    newMaskCornerRadius: Float = 0f,
): SkeletonConfig {
    // Starts from the library defaults and overrides only the shimmer timing, colors, angle,
    // direction and corner radius.
    val config = SkeletonConfig.default(context)
    config.shimmerDurationInMillis = 800L
    config.shimmerColor = getColorExt(R.color.shimmerColor)
    config.maskColor = getColorExt(R.color.maskColor)
    config.shimmerAngle = 30
    config.shimmerDirection = SkeletonShimmerDirection.RIGHT_TO_LEFT
    config.maskCornerRadius = newMaskCornerRadius
    return config
}

/**
 * 给 RecyclerView 添加骨架屏
 * @param listItemLayoutResId Int itemView 的布局 id
 * @param itemCount Int = 12 个数
 * @param newMaskCornerRadius Float = 0f  圆角
 * @param autoHide Long = 1000
 * @return Skeleton
 */
fun RecyclerView.applySkeletonMy(
    mContext: Context,
    listItemLayoutResId: Int,
    itemCount: Int = 12,
    newMaskCornerRadius: Float = 0f,
    autoHide: Long = 1000
): Skeleton {
    val mSkeleton = applySkeleton(listItemLayoutResId, itemCount, defaultSkeletonConfig(mContext, newMaskCornerRadius))
    mSkeleton.showSkeleton()
    if (autoHide > 0) {
        // With the default 1000 ms, the real items appear after one second unless the caller has
        // already hidden the skeleton; 0 or a negative value leaves it shown until the caller
        // hides it.
        postDelayed({ if (mSkeleton.isSkeleton()) mSkeleton.showOriginal() }, autoHide)
    }
    return mSkeleton
}


/**
 * Resolves both paths canonically, so ".." segments are collapsed before the prefix test; any I/O
 * error counts as outside.
 */
private fun String.isInCacheDir(): Boolean = runCatching {
    val cache = "$pathCache2"
    val baseFile = File(cache)
    // If pathCache2 ends in a separator it is the directory itself; otherwise its parent directory
    // is the base.
    val base = (if (cache.endsWith(File.separator)) baseFile else baseFile.parentFile ?: baseFile).canonicalPath
    // The appended separator stops a sibling such as /cacheX from matching a base of /cache. For
    // example, with base /c, the URL "../x.jpg" gives /c/../x.jpg, which resolves to /x.jpg and
    // fails.
    File(this).canonicalPath.startsWith(base.trimEnd(File.separatorChar) + File.separator)
}.getOrDefault(false)

/**
 * A blank URL or key skips decryption and loads the URL directly with Coil.
 */
fun ImageView.loadDes(url: String?, key: String?, iv: String?): ImageView {
    if (url.isNullOrBlank() || key.isNullOrBlank()) {
        load(url)
        return this
    }
    // The original scale type is saved only once, so repeated calls do not store the placeholder's
    // CENTER_INSIDE as the original.
    if (tag == null) tag = scaleType
    scaleType = ImageView.ScaleType.CENTER_INSIDE
    setImageResource(R.drawable.ic_cover)
    val desJpg: String
    val jpg: String
    // For example, "a.jpg" maps to "Desa.jpg" and "a.jpg", but "a.png" maps to "Desa.png.jpg" here
    // because .png is not in this list.
    if (url.endsWith(".jpeg") || url.endsWith(".jpg") || url.endsWith("bmp")) {
        desJpg = "${pathCache2}Des$url"
        jpg = "${pathCache2}$url"
    } else {
        desJpg = "${pathCache2}Des$url.jpg"
        jpg = "${pathCache2}$url.jpg"
    }
    // Both derived paths must stay inside the cache directory; otherwise only the placeholder
    // remains.
    if (!desJpg.isInCacheDir() || !jpg.isInCacheDir()) return this
    // A decrypted file of 0 or 1 bytes counts as missing and is fetched again.
    if (FileUtils.isFileExists(desJpg) && File(desJpg).length() > 1) {
        runMain {
            scaleType = tag as ImageView.ScaleType
            context.imageLoader.enqueue(ImageRequest.Builder(context).data(desJpg.pathToFile()).target(this).build())
        }
    } else{
        scopeIO {
            // A leftover decrypted file is removed so the new decryption does not mix with old
            // data.
            if (FileUtils.isFileExists(desJpg)) FileUtils.delete(File(desJpg))
            RxHttp.get(url)
                .setOkClient(imgOkHttpClient) // 使用图片专用的 OkHttpClient
                .toDownloadFlow(jpg)
                .collect {
                    try {
                        // The key and IV are Base64-decoded before the AES/CBC cipher is set up
                        // for decryption.
                        val aesKey = SecretKeySpec(EncodeUtils.base64Decode(key), "AES")
                        val aesIV = IvParameterSpec(EncodeUtils.base64Decode(iv))
                        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                        cipher.init(Cipher.DECRYPT_MODE, aesKey, aesIV)
                        val inputStream: InputStream = FileInputStream(File(jpg))
                        val cipherInputStream = CipherInputStream(inputStream, cipher)
                        // Streams the downloaded ciphertext through the cipher into the decrypted
                        // file.
                        FileIOUtils.writeFileFromIS(File(desJpg), cipherInputStream)
                        runMain {
                            scaleType = tag as ImageView.ScaleType
                            // View work is switched to the main thread because this block runs in
                            // an IO scope.
                            context.imageLoader.enqueue(ImageRequest.Builder(context).data(desJpg.pathToFile()).target(this@loadDes).build())
                        }
                    } catch (e: Exception) {
                        // A failed decryption deletes the partial output, so the next call
                        // downloads again.
                        FileUtils.delete(desJpg)
                    } finally {
                        // The encrypted download is always deleted, so only the decrypted copy
                        // stays in the cache.
                        FileUtils.delete(jpg)
                    }
                }
        }
    }
    return this
}

/**
 * Same flow as loadDes, but it displays through loadUserAvatar and also accepts .png names without
 * appending .jpg.
 */
fun ImageView.loadDesUserAvatar(url: String?, key: String?, iv: String?): ImageView {
    if (url.isNullOrBlank() || key.isNullOrBlank()) {
        loadUserAvatar(url)
        return this
    }
    if (tag == null) tag = scaleType
    scaleType = ImageView.ScaleType.CENTER_INSIDE
    setImageResource(R.drawable.ic_cover)
    val desJpg: String
    val jpg: String
    if (url.endsWith(".png") || url.endsWith(".jpeg") || url.endsWith(".jpg") || url.endsWith("bmp")) {
        desJpg = "${pathCache2}Des$url"
        jpg = "${pathCache2}$url"
    } else {
        desJpg = "${pathCache2}Des$url.jpg"
        jpg = "${pathCache2}$url.jpg"
    }
    if (!desJpg.isInCacheDir() || !jpg.isInCacheDir()) return this
    if (FileUtils.isFileExists(desJpg) && File(desJpg).length() > 1) {
        // On a cache hit the file is loaded at once on the calling thread, and the saved scale
        // type is restored after the load call.
        loadUserAvatar(desJpg.pathToFile())//file
        scaleType = tag as ImageView.ScaleType
    } else {
        scopeIO {
            if (FileUtils.isFileExists(desJpg)) FileUtils.delete(desJpg)
            RxHttp.get(url)
                .setOkClient(imgOkHttpClient) // 使用图片专用的 OkHttpClient
                .toDownloadFlow(jpg)
                .collect {
                    try {
                        val aesKey = SecretKeySpec(EncodeUtils.base64Decode(key), "AES")
                        val aesIV = IvParameterSpec(EncodeUtils.base64Decode(iv))
                        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                        cipher.init(Cipher.DECRYPT_MODE, aesKey, aesIV)
                        val inputStream: InputStream = FileInputStream(File(jpg))
                        val cipherInputStream = CipherInputStream(inputStream, cipher)
                        FileIOUtils.writeFileFromIS(File(desJpg), cipherInputStream)
                        runMain {
                            scaleType = tag as ImageView.ScaleType
                            loadUserAvatar(desJpg.pathToFile())
                        }
                    } catch (e: Exception) {
                        FileUtils.delete(desJpg)
                    } finally {
                        FileUtils.delete(jpg)
                    }
                }
        }
    }
    return this
}
