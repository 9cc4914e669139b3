package com.garmemex.ml.tf.data.response

/**
 * 底部标签, titleRes 0 = 无标题
 */
class BottomBean(val titleRes: Int, val checkRes: Int, val checkUnRes: Int) {
    //本地新头像
    var avatar: String? = null
    //再次点击可刷新
    var isCanLoading = false
}
