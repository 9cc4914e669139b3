/*
 * Shows text as a short toast.
 */
package com.luck.picture.lib.utils

import android.content.Context
import android.widget.Toast

// Stand-in for PictureSelector's ToastUtils.
object ToastUtils {

    fun showMsg(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
