/*
 * Page states laid over a FrameLayout: LoadService adds one full-size state view, for loading or
 * for an error, on top of the content and removes it again in showSuccess. At most one state view
 * exists, because every show first removes the previous one. A tap on the state view calls onRetry
 * unless the app's loading Callback claims it, and the error view is shown with no Callback, so a
 * tap there always retries.
 */
package me.hgj.mvvmhelper.loadsir.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import me.hgj.mvvmhelper.databinding.LayoutBaseErrorBinding
import me.hgj.mvvmhelper.databinding.LayoutBaseLoadingBinding
import me.hgj.mvvmhelper.loadsir.callback.Callback

/**
 * The app's loading layout (set in App); without one the module's layout_base_loading shows.
 */
object LoadSir {
    var loadingCallback: Callback? = null
}

/**
 * Shows the loading or error state over the content of layout; a tap on a state calls onRetry.
 */
class LoadService(val layout: FrameLayout, private val onRetry: () -> Unit) {

    private var stateView: View? = null

    fun showLoading() {
        val inflater = LayoutInflater.from(layout.context)
        val callback = LoadSir.loadingCallback
        show(
            callback?.let { inflater.inflate(it.onCreateView(), layout, false) }
                ?: LayoutBaseLoadingBinding.inflate(inflater, layout, false).root,
            callback
        )
    }

    fun showError(message: String) {
        show(LayoutBaseErrorBinding.inflate(LayoutInflater.from(layout.context), layout, false).apply {
            stateErrorTip.text = message
        }.root, null)
    }

    fun showSuccess() {
        stateView?.let { layout.removeView(it) }
        stateView = null
    }

    private fun show(view: View, callback: Callback?) {
        showSuccess()
        view.setOnClickListener {
            // A null callback gives null, which != true treats like false, so the retry runs.
            if (callback?.onReloadEvent(it.context, it) != true) onRetry()
        }
        layout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        stateView = view
    }
}
