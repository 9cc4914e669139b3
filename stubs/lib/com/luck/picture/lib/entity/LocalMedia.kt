package com.luck.picture.lib.entity

// Stand-in for PictureSelector's LocalMedia: one picked item (id 0 until picked). path is its Uri,
// absolutePath a readable copy in the app's cache, availablePath that copy or its converted form.
class LocalMedia {
    var id = 0L
    var path: String? = null
    var absolutePath: String? = null
    var availablePath: String? = null
    var size = 0L
}
