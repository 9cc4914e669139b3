/*
 * Data class carrying one dictValue string, which alone decides equality.
 */
package com.garmemex.ml.tf.data.response

data class SearchHotPreBean(
    var dictValue : String,
)
