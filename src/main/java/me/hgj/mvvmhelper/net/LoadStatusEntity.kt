package me.hgj.mvvmhelper.net

/**
 * A failed request: errorCode is the envelope code or the HTTP status, -1 for any other failure.
 */
data class LoadStatusEntity(
    var requestCode: String,
    var throwable: Throwable,
    var errorCode: Int,
    var errorMessage: String,
    var loadingType: Int
)
