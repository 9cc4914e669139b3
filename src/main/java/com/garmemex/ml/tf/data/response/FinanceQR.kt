package com.garmemex.ml.tf.data.response

/**
 * 充值地址, url 为二维码图片
 */
data class FinanceQR(
    val paymentAddress: String?,
    val url: String?
)
