/*
 * Constant string keys shared across the app for stored values.
 */
package com.garmemex.ml.tf.data.annotation

object ValueKey {
    const val isFirst = "app_is_first_open"

    const val MMKV_APP_KEY = "app_mmkv_storage"
}
