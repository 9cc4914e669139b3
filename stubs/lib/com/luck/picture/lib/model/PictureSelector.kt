package com.luck.picture.lib.model

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.config.MediaType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.MediaConverterEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

// Stand-in for PictureSelector: opens the system picker for the media type and hands back each picked
// item as LocalMedia over a copy in the cache dir. isDisplayCamera and setImageEngine configure the
// library's own picker screen, which the system picker replaces, so they do nothing.
class PictureSelector private constructor(private val context: Context) {

    private var mediaType = MediaType.IMAGE
    private var maxSelectNum = 1
    private var selectedData: List<LocalMedia> = emptyList()
    private var converter: MediaConverterEngine? = null

    fun openGallery(type: MediaType) = apply { mediaType = type }

    fun isDisplayCamera(isDisplayCamera: Boolean) = this

    fun setImageEngine(engine: ImageEngine) = this

    fun setMediaConverterEngine(engine: MediaConverterEngine) = apply { converter = engine }

    fun setMaxSelectNum(num: Int) = apply { maxSelectNum = num }

    /** Items already chosen stay in the result ahead of the new picks, which keeps the last maxSelectNum. */
    fun setSelectedData(list: List<LocalMedia>?) = apply { selectedData = list.orEmpty() }

    fun forResult(listener: OnResultCallbackListener) {
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<ComponentActivity>().first()
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(mediaType.mimeType)
            .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1)
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "PictureSelector#" + requestCount++, ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher!!.unregister()
            val data = result.data
            val uris = data?.clipData?.let { clip -> List(clip.itemCount) { clip.getItemAt(it).uri } }
                ?: listOfNotNull(data?.data)
            if (result.resultCode != Activity.RESULT_OK || uris.isEmpty()) {
                listener.onCancel()
            } else {
                // The system picker sets no limit on how many items come back, unlike the
                // library's own picker screen, which stops selection at maxSelectNum. Here any
                // extra items are dropped from the front instead.
                listener.onResult((selectedData + uris.map { toLocalMedia(activity, it) }).takeLast(maxSelectNum))
            }
        }
        launcher.launch(intent)
    }

    private fun toLocalMedia(context: Context, uri: Uri) = LocalMedia().apply {
        id = ++lastId
        val file = File(context.cacheDir, "picture_selector").apply { mkdirs() }
            .resolve(id.toString() + "_" + uri.lastPathSegment.orEmpty().substringAfterLast('/'))
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        path = uri.toString()
        absolutePath = file.absolutePath
        size = file.length()
        availablePath = converter?.onMediaConverter(context, this) ?: absolutePath
    }

    companion object {
        private var requestCount = 0
        private var lastId = System.currentTimeMillis()

        fun create(context: Context) = PictureSelector(context)
    }
}
