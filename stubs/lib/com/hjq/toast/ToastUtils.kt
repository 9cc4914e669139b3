package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

// Stand-in for Toaster's ToastUtils: shows the text as an android.widget.Toast on the main thread.
object ToastUtils {

    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun show(id: Int) = show(application.getString(id))

    /**
     * Null or empty text still makes a toast here; Toaster skips it.
     */
    fun show(text: CharSequence?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { show(text) }
        }
    }
}
