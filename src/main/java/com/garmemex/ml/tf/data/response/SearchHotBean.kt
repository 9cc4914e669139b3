/*
 * Data class pairing an integer searchId with its keyWords string.
 */
package com.garmemex.ml.tf.data.response

data class SearchHotBean(
    var searchId : Int,
    var keyWords: String,
)
