/*
 * Starts fire-and-forget coroutines on the main or IO dispatcher, each in its own AndroidScope
 * that can be tied to a lifecycle. Every scope has a SupervisorJob and a logging exception
 * handler, so a block that throws is logged rather than crashing the app. A scope created with an
 * owner cancels itself at ON_DESTROY.
 */
package me.hgj.mvvmhelper.ext

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope that logs what its blocks throw and, given a lifecycleOwner, is cancelled
 * when that owner is destroyed.
 */
class AndroidScope(lifecycleOwner: LifecycleOwner?, dispatcher: CoroutineDispatcher) : CoroutineScope {

    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> Log.e("AndroidScope", e.message, e) }

    init {
        // The observer is registered from the constructor, so a scope with an owner must be
        // created on the main thread, and a scope without an owner ends only through cancel().
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    fun cancel() = coroutineContext.cancel()

    internal fun start(block: suspend CoroutineScope.() -> Unit) = apply { launch(block = block) }
}

//主线程作用域
fun scope(block: suspend CoroutineScope.() -> Unit) = AndroidScope(null, Dispatchers.Main).start(block)

//IO线程作用域
fun scopeIO(block: suspend CoroutineScope.() -> Unit) = AndroidScope(null, Dispatchers.IO).start(block)

//主线程作用域，页面销毁时取消
fun LifecycleOwner.scopeLife(block: suspend CoroutineScope.() -> Unit) = AndroidScope(this, Dispatchers.Main).start(block)

//IO线程作用域，页面销毁时取消
fun LifecycleOwner.scopeLifeIO(block: suspend CoroutineScope.() -> Unit) = AndroidScope(this, Dispatchers.IO).start(block)

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

//切换到主线程执行
fun runMain(block: () -> Unit) {
    // Always posts, even when called from the main thread, so the block runs after the current
    // message finishes.
    mainHandler.post(block)
}
