package me.hgj.mvvmhelper.net

/**
 * loadingType: 0 none, 1 dialog with loadingMessage, 2 page state, 4 gif dialog.
 */
data class LoadingDialogEntity(
    var loadingType: Int = 0,
    var loadingMessage: String = "",
    var isShow: Boolean = false,
    var requestCode: String = ""
)
