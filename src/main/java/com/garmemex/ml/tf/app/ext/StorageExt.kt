/*
 * Exposes one shared MMKV store, opened under a fixed ID the first time it is read.
 */
package com.garmemex.ml.tf.app.ext

import com.tencent.mmkv.MMKV

/**
 * MMKV
 */
val mmkv: MMKV by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    MMKV.mmkvWithID("app_mmkv_storage")
}
