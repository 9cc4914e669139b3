/*
 * Base for page-state layouts, in which onCreateView gives the layout resource that LoadService
 * inflates and onReloadEvent lets a tap be handled without a retry.
 */
package me.hgj.mvvmhelper.loadsir.callback

import android.content.Context
import android.view.View

/**
 * A page state layout the app registers with LoadSir.
 */
abstract class Callback {

    abstract fun onCreateView(): Int

    /**
     * Returning true keeps a tap on the layout from calling onLoadRetry.
     */
    open fun onReloadEvent(context: Context?, view: View?): Boolean = false
}
