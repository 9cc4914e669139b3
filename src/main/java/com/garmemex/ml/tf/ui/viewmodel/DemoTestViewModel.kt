/*
 * Holds a private check for whether the device runs Android Q or later.
 */
package com.garmemex.ml.tf.ui.viewmodel

import android.os.Build

import me.hgj.mvvmhelper.base.BaseViewModel

class DemoTestViewModel : BaseViewModel() {
    private fun androidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun downLoad() {
    }
}
