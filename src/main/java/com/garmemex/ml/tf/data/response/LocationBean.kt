package com.garmemex.ml.tf.data.response

/**
 * ipinfo.io 定位, city 作为发布地点
 */
data class LocationBean(
    val ip: String?,
    val city: String?
)
