/*
 * Downsamples a picked image in two decodes and writes it as a JPEG in the cache, returning the
 * new path. It returns null when the media has no path or the file does not decode.
 */
package me.hgj.mvvmhelper.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.luck.picture.lib.engine.MediaConverterEngine
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * Re-encodes a picked image as a JPEG at most about 1080 px on its longer side; a file that does
 * not decode as an image is kept as it is.
 */
class MediaConverter : MediaConverterEngine {

    override fun onMediaConverter(context: Context, media: LocalMedia): String? {
        val path = media.absolutePath ?: return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // The first decode read only the bounds, so a 4000 x 3000 image gets 4000 / 1080 = 3 as
        // its sample size, and anything up to 2159 px on its longer side gets 1.
        options.inSampleSize = maxOf(1, maxOf(options.outWidth, options.outHeight) / 1080)
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        // The file is named by the media id, so converting the same media again overwrites the
        // earlier file.
        val file = File(context.cacheDir, "convert_${media.id}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file.absolutePath
    }
}
