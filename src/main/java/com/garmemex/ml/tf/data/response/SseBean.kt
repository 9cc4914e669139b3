/*
 * Immutable data class holding artifactId, nickName and type strings plus a Long userId.
 */
package com.garmemex.ml.tf.data.response

data class SseBean(
    val artifactId: String,
    val nickName: String,
    val type: String,
    val userId: Long
)
