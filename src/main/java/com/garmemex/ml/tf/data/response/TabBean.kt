/*
 * Holds one tab's display data: title text or resource id, red-dot flag, icon.
 */
package com.garmemex.ml.tf.data.response

import android.graphics.drawable.Drawable

class TabBean {
    var title = ""
    var titleRes = 0
    var isShowRedPoint = false
    var drawable: Drawable? = null
}
