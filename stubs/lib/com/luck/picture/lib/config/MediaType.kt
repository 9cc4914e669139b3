package com.luck.picture.lib.config

// Stand-in for PictureSelector's MediaType: the kinds of media the app opens the gallery for.
enum class MediaType(val mimeType: String) {
    IMAGE("image/*"),
    VIDEO("video/*")
}
