package com.luck.picture.lib.engine

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia

// Stand-in for PictureSelector's media converter engine.
interface MediaConverterEngine {

    /** Converts the picked file at [media].absolutePath; returns the converted file's path, or null to keep it. */
    fun onMediaConverter(context: Context, media: LocalMedia): String?
}
