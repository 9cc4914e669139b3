/*
 * A small DSL for view-model requests in which the caller fills a HttpRequestDsl and launchRequest
 * runs its onRequest in the view model's requestScope, bracketing it with show and hide events on
 * loadingChange. On failure the exception goes to onErrorMy, then either to onError or, when that
 * is unset, to loadingChange.error as a LoadStatusEntity that the screen's observer turns into a
 * page error or a toast. rxHttpRequestCallBack also returns a LiveData that the request body
 * fills.
 */
package me.hgj.mvvmhelper.ext

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 网络请求的配置
 */
open class HttpRequestDsl {
    //请求体，在ViewModel的主线程作用域中执行
    var onRequest: suspend CoroutineScope.() -> Unit = {}

    //设置后由它处理失败，不再交给页面的onRequestError
    var onError: ((Throwable) -> Unit)? = null

    //0 不显示，1 弹窗加载，2 页面状态，4 gif弹窗
    var loadingType = 0

    var loadingMessage = ""

    //请求标识，失败时随LoadStatusEntity回到onRequestError
    var requestCode = ""
}

class HttpRequestCallBackDsl<T> : HttpRequestDsl() {
    //失败时执行，页面的onRequestError照常收到
    var onErrorMy: ((Throwable) -> Unit)? = null

    //rxHttpRequestCallBack返回的LiveData，onRequest把结果设置给它
    var iAwaitLiveData: UnPeekLiveData<T>? = null
}

fun BaseViewModel.rxHttpRequest(requestDslClass: HttpRequestDsl.() -> Unit) {
    launchRequest(HttpRequestDsl().apply(requestDslClass))
}

fun <T> BaseViewModel.rxHttpRequestCallBack(requestDslClass: HttpRequestCallBackDsl<T>.() -> Unit): UnPeekLiveData<T> {
    val dsl = HttpRequestCallBackDsl<T>()
    // Created before the DSL block runs, so the onRequest it sets can read the LiveData from the
    // dsl.
    dsl.iAwaitLiveData = UnPeekLiveData()
    launchRequest(dsl.apply(requestDslClass))
    return dsl.iAwaitLiveData!!
}

/**
 * Runs the request with its loading shown, and turns a failure into a LoadStatusEntity for the
 * screen unless onError takes it.
 */
private fun BaseViewModel.launchRequest(dsl: HttpRequestDsl) {
    requestScope.launch {
        // loadingType 0 sends no events at all, neither show nor hide.
        if (dsl.loadingType != 0) {
            loadingChange.loading.value = LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, true, dsl.requestCode)
        }
        try {
            dsl.onRequest(this)
            // Hidden only after onRequest returns, so the dialog or page state covers the whole
            // request body.
            hideLoading(dsl)
        } catch (e: Exception) {
            // Rethrown before any hide, so a cancelled request sends neither a hide event nor an
            // error event.
            if (e is CancellationException) throw e
            hideLoading(dsl)
            (dsl as? HttpRequestCallBackDsl<*>)?.onErrorMy?.invoke(e)
            val onError = dsl.onError
            if (onError != null) {
                onError(e)
            } else {
                // ParseException carries the envelope code as a string, and a code that is not a
                // number becomes -1, as does any exception of another kind.
                val errorCode = when (e) {
                    is ParseException -> e.errorCode.toIntOrNull() ?: -1
                    is HttpStatusCodeException -> e.statusCode
                    else -> -1
                }
                loadingChange.error.value = LoadStatusEntity(dsl.requestCode, e, errorCode, e.msg, dsl.loadingType)
            }
        }
    }
}

private fun BaseViewModel.hideLoading(dsl: HttpRequestDsl) {
    if (dsl.loadingType != 0) {
        loadingChange.loading.value = LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, false, dsl.requestCode)
    }
}

/**
 * 请求失败的提示：服务端的信息，连接失败时为网络异常
 */
val Throwable.msg: String
    get() = when (this) {
        is UnknownHostException, is ConnectException, is SocketTimeoutException -> getStringExt(R.string.helper_loading_net_error)
        else -> message.orEmpty()
    }
