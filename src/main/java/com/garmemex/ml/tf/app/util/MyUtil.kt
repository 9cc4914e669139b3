/*
 * Gathers Android helpers used across the app: stamping a logo onto a video through FFmpeg, saving
 * a view's bitmap to the gallery, registering files with MediaStore, pinyin conversion, clipboard
 * access and opening links. The video path runs mp4AddLogo, then optionally
 * AESDecryption.decrypt2, then getVideoResolution, then a cached scaled logo PNG and a space-split
 * FFmpeg command whose outcome reaches VideoAddLogoSubscriber. That subscriber deletes the input,
 * registers the output through insertMediaVideo and calls back only while the caller is alive.
 * Image saving runs saveViewInPhone, createBitmapFromView, requestPermission and saveImage, which
 * picks a direct-file or MediaStore writer by SDK level.
 */
package com.garmemex.ml.tf.app.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.currentTimeMills
import me.hgj.mvvmhelper.ext.getDrawableExt
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.pathDownload
import me.hgj.mvvmhelper.ext.pathToFile

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

object MyUtil {

    private const val REQUEST_CODE_SAVE_IMG = 0

    fun downM3u8(any: Any, mUrl: String) {
    }

    fun toM3u8(context: Context) {
    }

    /**
     * mp4加水印
     */
    fun mp4AddLogo(
        context: AppCompatActivity,
        originVideoPath: String,
        key: String,
        iv: String,
        onSuc: () -> Unit = {},
        onError: () -> Unit = {},
        onProgress: (Int) -> Unit = {}
    ) {
        // Starts as the original path and is replaced by outFile2's path when AppLiveData.enc is
        // set; it is both what FFmpeg reads and the oldPath the subscriber deletes afterwards, so
        // with enc on the original file is kept and only the decrypted copy is removed.
        var addLogoVideoPath = originVideoPath
        if (!FileUtils.isFileExists(originVideoPath)) {
            ToastUtils.show(R.string.save_fail)
            onError()
            return
        }
        // decrypt2 writes into the shared AESDecryption.outFile2, and any exception deletes both
        // the original and that output before reporting failure.
        if (AppLiveData.enc) {
            try {
                AESDecryption.decrypt2(originVideoPath.pathToFile(), AESDecryption.outFile2, key, iv)
                addLogoVideoPath = AESDecryption.outFile2.path
            } catch (e: Exception) {
                FileUtils.delete(originVideoPath)
                FileUtils.delete(AESDecryption.outFile2)
                ToastUtils.show(R.string.save_fail)
                onError()
                return
            }
        }
        // An empty array means the metadata could not be read, so the same cleanup as a failed
        // decrypt runs.
        val videoRes = getVideoResolution(addLogoVideoPath)
        if (videoRes.isEmpty()) {
            FileUtils.delete(originVideoPath)
            FileUtils.delete(AESDecryption.outFile2)
            ToastUtils.show(R.string.save_fail)
            onError()
            return
        }
        // Only the width picks the logo scale, e.g. 720 gives .5f, 1080 gives .8f and 1280 falls
        // through to 1f.
        val w = videoRes[0]

        //得到logo缩放比例
        val scale =
            if (w <= 480) {
                .3f
            } else if (w <= 600) {
                .4f
            } else if (w <= 720) {
                .5f
            } else if (w <= 1080) {
                .8f
            } else {
                1f
            }
        // One logo file per scale, so a video of another width gets its own size.
        val logoImgPath = pathDownload + "app_water_$scale.png"
        //生成水印图片
        if (!FileUtils.isFileExists(logoImgPath)) {
            // Float-to-string makes the cache name e.g. app_water_0.5.png for scale .5f, and the
            // PNG is generated only when that file is absent.
            val logoImg = drawable2Bitmap(getDrawableExt(R.drawable.ic_logo_water), scale)
            ImageUtils.save(logoImg, logoImgPath, Bitmap.CompressFormat.PNG)
        }
        // A timestamped name keeps each run from overwriting an earlier output in pathDownload.
        val finalVideo = pathDownload + "gs_" + currentTimeMills + ".mp4"

        val offsetX = 20
        val offsetY = 50
        // Places the logo's right edge 20 px from the right and its bottom edge 50 px from the
        // bottom; for a 1280x720 video and a 200x80 logo that is x=1060, y=590.
        val position = "overlay='(main_w-overlay_w)-${offsetX}:(main_h-overlay_h)-${offsetY}'"//右下
        //build命令
        val str = "ffmpeg -i ${addLogoVideoPath} -i $logoImgPath -b:v 0k -filter_complex $position -preset:v superfast -y $finalVideo"
        // The command is split on single spaces, so each path stays one argument only while it
        // contains no space.
        val commands: Array<String> = createCommands(str)
        // Results arrive through the subscriber's callbacks rather than a return value, so onSuc,
        // onError and onProgress may fire after this method returns.
        RxFFmpegInvoke
            .getInstance()
            .runCommandRxJava(commands)
            .subscribe(VideoAddLogoSubscriber(context, finalVideo, addLogoVideoPath, onSuc, onError, onProgress))
    }


    /**
     * Holds the caller only through a weak reference; file cleanup always runs, but the lambdas
     * run only while that reference still resolves, and success or failure also need a
     * BaseActivity.
     */
    open class VideoAddLogoSubscriber(
        context: Any,
        private val newPath: String,
        private val oldPath: String,
        private val onSuc: () -> Unit,
        private val onError: () -> Unit,
        private val onProgress: (Int) -> Unit,
    ) : RxFFmpegSubscriber() {
        private val mWeakReference: WeakReference<Any> = WeakReference(context)

        /**
         * The input is deleted and the output is registered with the media store using appContext
         * whether or not the activity is alive; onSuc runs only for a BaseActivity that is not
         * finishing.
         */
        override fun onFinish() {
            val mContext = mWeakReference.get()
            FileUtils.delete(oldPath)
            insertMediaVideo(appContext, newPath)
            if (mContext !== null && mContext is BaseActivity<*, *> && !mContext.isFinishing) {
                onSuc()
            }
        }

        /**
         * Progress is forwarded for any object still referenced, not only BaseActivity instances.
         */
        override fun onProgress(progress: Int, progressTime: Long) {
            val mContext = mWeakReference.get()
            if (mContext !== null) {
                onProgress(progress)
            }
        }

        /**
         * Cancel removes both the input and the partial output; unlike onError it calls back even
         * when the activity is finishing, and it shows no toast.
         */
        override fun onCancel() {
            val mContext = mWeakReference.get()
            FileUtils.delete(oldPath)
            FileUtils.delete(newPath)
            if (mContext !== null && mContext is BaseActivity<*, *>) {
                onError()
            }
        }

        /**
         * Removes both files and always shows the failure toast, but the callback needs a
         * BaseActivity that is not finishing.
         */
        override fun onError(message: String) {
            val mContext = mWeakReference.get()
            FileUtils.delete(oldPath)
            FileUtils.delete(newPath)
            if (mContext !== null && mContext is BaseActivity<*, *>) {
                if (!mContext.isFinishing) onError()
            }
            ToastUtils.show(R.string.save_fail)
        }
    }

    /**
     * A null drawable returns null instead of throwing.
     */
    private fun drawable2Bitmap(drawable: Drawable?, scale: Float): Bitmap? {
        if (drawable == null) {
            return null
        }
        // 取 drawable 的长宽
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // 取 drawable 的颜色格式
        val config =
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        // 建立对应 bitmap，无有效尺寸时使用 1x1
        val bitmap = if (w > 0 && h > 0) {
            // Scaled sizes are truncated toward zero, e.g. a 200x80 drawable at .4f becomes 80x32.
            Bitmap.createBitmap((w * scale).toInt(), (h * scale).toInt(), config)
        } else {
            // Drawables without an intrinsic size report -1, so they get a 1x1 bitmap.
            Bitmap.createBitmap(1, 1, config)
        }
        // 建立对应 bitmap 的画布
        val canvas = Canvas(bitmap)
        // Bounds match the canvas, so the drawable is stretched into the scaled bitmap instead of
        // drawn at its intrinsic size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        // 把 drawable 内容画到画布中
        drawable.draw(canvas)
        return bitmap
    }


    /**
     * 拆分字符串
     */
    private fun createCommands(str: String): Array<String> {
        // dropLastWhile removes only trailing empty pieces, such as one left by a trailing space;
        // two spaces in a row would still leave an empty argument inside the array.
        return str.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
    }

    /**
     * 将一个view转成位图并保存到相册
     */
    fun saveViewInPhone(context: Activity, view: View): String {
        // The storage root is prefixed to the relative path returned by saveImage; "" comes back
        // only when an exception escapes, while a save that returns "" yields the root followed by
        // "/".
        return try {
            val bitmap: Bitmap = createBitmapFromView(view)
            Environment.getExternalStorageDirectory().path + "/" + requestPermission(
                context, bitmap
            )
        } catch (e: Exception) {
            ""
        }
    }

    private fun createBitmapFromView(view: View): Bitmap {
        // An ImageView holding a BitmapDrawable returns that drawable's own bitmap object; any
        // other view is drawn at its current size, so a view with zero width or height makes
        // createBitmap throw.
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable != null && drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        view.clearFocus()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null)
        return bitmap
    }

    //保存图片
    private fun requestPermission(context: Activity, bitmap: Bitmap): String {
        // Delegates straight to saveImage and makes no check of its own.
        return saveImage(context, bitmap)
    }

    //判断是否有某些权限
    private fun hasPermissions(context: Context, vararg perms: String): Boolean {
        // Always return true for SDK < M, let the system deal with the permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // Stops at the first permission not granted; an empty perms list returns true.
        for (perm in perms) {
            val hasPerm = ContextCompat.checkSelfPermission(context, perm)
            if (hasPerm != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun saveImage(context: Context, bitmap: Bitmap?): String {
        if (bitmap == null) {
            return ""
        }
        // Below Android 10 a JPEG is written directly to a folder under the storage root; from 10
        // on a PNG goes through MediaStore.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveImageToGallery(context, bitmap)
        } else {
            saveImageToGallery1(context, bitmap)
        }
    }

    //安卓10以下保存图片
    private fun saveImageToGallery(context: Context, image: Bitmap): String {
        // mkdir creates only this last level under the external storage root.
        val storePath =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "dearxy"
        val appDir = File(storePath)
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        // A millisecond timestamp keeps file names distinct between saves.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        return try {
            val fos = FileOutputStream(file)
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            val uri = Uri.fromFile(file)
            // Asks the media scanner to index the new file so it shows in the gallery.
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri
                )
            )
            // Relative to shared storage, like saveImageToGallery1's result, since
            // saveViewInPhone puts the storage root in front.
            "dearxy" + File.separator + fileName
        } catch (e: IOException) {
            ""
        }
    }

    //安卓10保存至公共目录
    private fun saveImageToGallery1(context: Context, image: Bitmap): String {
        val mImageTime = System.currentTimeMillis()
        val imageDate =
            SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(Date(mImageTime))
        // The name is built from local time to the second, so two saves within one second get the
        // same display name.
        val mImageFileName = String.format("winetalk_%s.png", imageDate)

        // 第二步：设置 values
        val values = ContentValues()
        val dirDest = Environment.DIRECTORY_PICTURES + File.separator + "winetalk"
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dirDest)//相对路径(Q版本以上)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, mImageFileName)//名字
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")//类型
        values.put(MediaStore.Images.Media.DATE_ADDED, mImageTime / 1000)//创建时间(可选)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, mImageTime / 1000)//修改时间(可选)
        values.put(
            MediaStore.Images.Media.DATE_EXPIRES,
            (mImageTime + DateUtils.DAY_IN_MILLIS) / 1000
        ) // 过期时间(可选)
        // A pending row is visible only to its owner until cleared, and DATE_EXPIRES a day ahead
        // lets the system drop it if it is never finished.
        values.put(MediaStore.Images.Media.IS_PENDING, 1)//指示此文件是否正在等待。如果为true，则表示只有所有者才能访问
        val resolver: ContentResolver = context.contentResolver

        // 第三步：存入到公共表
        val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // true or false comes from compress, and null means the stream threw IOException.
        val isSave: Boolean? = try {
            resolver.openOutputStream(uri!!).use { os ->
                image.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    os!!
                )
            }
        } catch (e: IOException) {
            null
        }
        // On success the pending flag and expiry are cleared so the image becomes public, and the
        // path relative to shared storage is returned.
        if (isSave == true) {
            try {
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
                resolver.update(uri!!, values, null, null)
                return "$dirDest/$mImageFileName"
            } catch (ignored: IOException) {
            }
        } else if (isSave == false) {
            // A compress that returns false gives "" without deleting the pending row, leaving it
            // to expire.
            return ""
        }
        // Reached after an IOException; on Android 11+ the unfinished row is deleted, and below
        // that it is left to expire.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            resolver.delete(uri!!, null)
        }
        return ""
    }


    fun insertMediaPic(context: Context, filePath: String): Boolean {
        var result = false
        // An empty path returns false before any file check.
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val file = File(filePath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (file.exists()) {
                try {
                    // From Android 10, insertImage adds a copy of the file to MediaStore under the
                    // file's name, and true means no exception for an existing file.
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver, file.absolutePath, file.name, null
                    )
                    result = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Below Android 10 a row pointing at the file's path is inserted and a scan is
            // broadcast; true is returned without checking the insert result or whether the file
            // exists.
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds, both stored as strings.
            values.put(MediaStore.Images.Media.DATE_TAKEN, "${System.currentTimeMillis()}")
            values.put(MediaStore.Images.Media.DATE_ADDED, "${System.currentTimeMillis() / 1000}")
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.absolutePath)
                )
            )
            result = true
        }
        return result
    }


    fun insertMediaVideo(context: Context, filePath: String): Boolean {
        var result = false
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val file = File(filePath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (file.exists()) {
                try {
                    // The empty callback means true only says the scan was requested, not that
                    // indexing finished.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(filePath),
                        arrayOf("video/*")
                    ) { _, _ -> }
                    result = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            val values = ContentValues()
            // Images.Media's DATA, MIME_TYPE and date constants share their names with the video
            // table's columns, so they fit the Video URI used below.
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            // The MIME subtype is the text after the last dot, e.g. clip.mp4 gives video/mp4; a
            // path with no dot uses the whole path.
            values.put(MediaStore.Images.Media.MIME_TYPE, "video/${ filePath.split(".").last()}")
            values.put(MediaStore.Images.Media.DATE_ADDED, "${System.currentTimeMillis() / 1000}")
            values.put(MediaStore.Images.Media.DATE_TAKEN, "${System.currentTimeMillis()}")
            context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.absolutePath)
                )
            )
            result = true
        }
        return result
    }

    /**
     * Returns [width, height], or an empty array on any failure, including missing metadata (the
     * !! throws) or non-numeric values; release runs in both cases.
     */
    fun getVideoResolution(filePath: String?): IntArray {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        return try {
            val res = IntArray(2)
            mediaMetadataRetriever.setDataSource(filePath)
            val width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            res[0] = width!!.toInt()
            res[1] = height!!.toInt()
            res
        } catch (e: Exception) {
            IntArray(0)
        } finally {
            mediaMetadataRetriever.release()
        }
    }


    fun Char.isChinese(): Boolean {
        // Covers only the basic CJK Unified Ideographs block U+4E00 to U+9FFF, so characters from
        // extension blocks return false; the regex is rebuilt on every call.
        val chineseCharPattern = "[\\u4E00-\\u9FFF]".toRegex()
        return chineseCharPattern.matches(this.toString())
    }

    fun String.convertToPinyin(): String {
        val format = HanyuPinyinOutputFormat().apply {
            caseType = HanyuPinyinCaseType.UPPERCASE
            toneType = HanyuPinyinToneType.WITHOUT_TONE
        }

        // Each character becomes one piece, and polyphonic characters take only their first
        // reading, e.g. "中a" becomes "ZHONG a".
        val pinyinArray = map { char ->
            if (char.isChinese()) {
                // 只取第一个读音，无法转换的汉字保留原字
                PinyinHelper.toHanyuPinyinStringArray(char, format)?.firstOrNull() ?: char.toString()
            } else {
                char.toString() // 保留非汉字字符
            }
        }

        // Every piece is space-separated, non-Chinese characters included, so "ab" becomes "a b".
        return pinyinArray.joinToString(" ")

    }


    fun getClipboardContent(context: Context): String {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clipData = clipboardManager.primaryClip

        // 检查剪切板是否有数据
        return if (clipData != null && clipData.itemCount > 0) {
            // Only the first clip item is read, and an item without text yields "".
            clipData.getItemAt(0).text?.toString() ?: ""
        } else {
            ""
        }
    }

    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)

        intent.data = Uri.parse(url)

        // With no app to handle the URI a toast is shown instead of letting startActivity throw.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ToastUtils.show(R.string.no_browser_installed)

        }
    }

    fun openTelegram(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)

        val tgUri = "tg://resolve?domain=telegram"
        intent.data = Uri.parse(tgUri)

        // If no app handles the tg: scheme, it falls back to the web contact link through openUrl.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // 跳转到联系方式
            openUrl(context, "https://t.me/sample_contact")
        }
    }

    fun isValidTRC20Address(address: String): Boolean {
        // Checks only the leading T and a minimum length of 20, so any string of T plus 19
        // characters passes.
        return address.startsWith("T") && address.length >= 20
    }

    //复制到剪贴板
    fun copyTextToClipboard(context: Context, text: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label comes from a string resource, and the toast below appears after every
        // copy.
        val clipData = ClipData.newPlainText(getStringExt(R.string.copied_text), text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context, getStringExt(R.string.link_copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }
}
