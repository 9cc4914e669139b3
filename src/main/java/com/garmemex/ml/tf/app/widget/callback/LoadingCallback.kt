/*
 * Supplies a placeholder view inflated from lay_loading, and its reload handler returns true for
 * every event.
 */
package com.garmemex.ml.tf.app.widget.callback

import android.content.Context
import android.view.View
import com.garmemex.ml.tf.R
import me.hgj.mvvmhelper.loadsir.callback.Callback

class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.lay_loading
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
