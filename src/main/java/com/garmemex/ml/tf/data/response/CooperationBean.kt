package com.garmemex.ml.tf.data.response

/**
 * 商务合作, keyWords 为复制的联系方式
 */
data class CooperationBean(
    val avatar: String?,
    val cooperateName: String?,
    val keyWords: String
)
