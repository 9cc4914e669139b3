/*
 * Serves the main screen: start-up data, the m3u8 key and the ad list are awaited from
 * repositories inside the base view model's request helpers, and one server-sent-event stream is
 * kept in mRealEventSource. connectSse opens the stream only while that field is null. Each event
 * is parsed and handed to AppLiveData, and a close or failure of the held stream clears the field
 * and reconnects. cancelSse clears the field before cancelling, so no reconnect follows.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.app.api.NetHttpClient
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.isMeByUser
import com.garmemex.ml.tf.data.repository.SystemRepository
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.response.AdBean
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.AppVersionBean
import com.garmemex.ml.tf.data.response.CooperationBean
import com.garmemex.ml.tf.data.response.SseBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.logE
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.ext.toEntity
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class MainViewModel : BaseViewModel() {

    /**
     * Filled by the first request in initAppData; it stays null until that request returns and is
     * not reset on later calls.
     */
    var mCooperationBean: ApiPagerResponse<CooperationBean>? = null

    /**
     * Starts two independent requests; only the version info reaches the returned live data, and
     * it is also kept in AppLiveData.
     */
    fun initAppData(): UnPeekLiveData<AppVersionBean> {
        rxHttpRequest {
            onRequest = {
                mCooperationBean = SystemRepository.getBusinessCooperation().await()
            }
        }
        return rxHttpRequestCallBack {
            // 获取版本更新信息
            onRequest = {
                AppLiveData.mVersionBean = SystemRepository.getAppVersion().await()
                iAwaitLiveData?.value = AppLiveData.mVersionBean
            }
        }
    }

    fun getM3u8Key(): UnPeekLiveData<String> = rxHttpRequestCallBack {
        onRequest = {
            iAwaitLiveData?.value = UserRepository.getM3u8Key().await()
        }
        // On failure an empty string is emitted, so observers get a value either way.
        onErrorMy = {
            iAwaitLiveData?.value = ""
        }
    }

    fun getAd(): UnPeekLiveData<ApiPagerResponse<AdBean>> = rxHttpRequestCallBack {
        onRequest = {
            iAwaitLiveData?.value = SystemRepository.getAdList().await()
        }
        requestCode = "melon-system/ads/list"
    }

    private var mRealEventSource: RealEventSource? = null
    fun cancelSse() {
        // Cleared first, so the callbacks of the cancelled stream see it is no longer held and
        // do not reconnect.
        val eventSource = mRealEventSource
        mRealEventSource = null
        eventSource?.cancel()
    }

    // Opens the event stream; closing or failure reconnects
    fun connectSse() {
        // Both checks keep to a single stream: nothing opens for a user that fails isMeByUser, or
        // while a stream is already held.
        if (AppLiveData.user.isMeByUser() && mRealEventSource == null) {
            val request: Request = Request.Builder()
                .url("https://api.app.example/melon-system/event/sse")
                .build()
            mRealEventSource = RealEventSource(request, object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    "onOpen-------".logE(tag = "realEventSource")
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    "onEvent-------".logE(tag = "realEventSource")
                    data.logE(tag = "realEventSource")
                    // Each event's data is parsed as an SseBean and added to AppLiveData's new
                    // fans before getNewFans is called.
                    val sseBean = data.toEntity<SseBean>()
                    AppLiveData.addNewFans(sseBean!!)
                    AppLiveData.getNewFans()
                }

                override fun onClosed(eventSource: EventSource) {
                    "onClosed-------".logE(tag = "realEventSource")
                    // Callbacks from a stream that was cancelled or replaced stop here. For the
                    // current stream the field is cleared first, because connectSse only opens a
                    // stream when the field is null.
                    if (eventSource !== mRealEventSource) return
                    mRealEventSource = null
                    connectSse()
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    "onFailure-------".logE(tag = "realEventSource")
                    if (eventSource !== mRealEventSource) return
                    mRealEventSource = null
                    connectSse()
                }
            })
            // The connection starts only after the field is set, so callbacks from this stream
            // already match it.
            mRealEventSource!!.connect(NetHttpClient.sseOkHttpClient)
        }
    }
}
