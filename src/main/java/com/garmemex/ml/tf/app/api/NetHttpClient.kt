/*
 * Holds the OkHttp clients that requests go through. The base client's interceptor adds the bearer
 * token, and the SSE and long-timeout variants come from it by newBuilder, so they keep that
 * interceptor.
 */
package com.garmemex.ml.tf.app.api

import com.garmemex.ml.tf.app.ext.AppLiveData
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 网络请求客户端，已登录时请求头带上 Authorization: Bearer token
 */
object NetHttpClient {

    /**
     * 默认客户端，App 中交给 RxHttpPlugins.init
     */
    val okHttpClient: OkHttpClient by lazy {
        // The token is read on every request, so signing in or out takes effect without rebuilding
        // the client; an empty token sends the request unchanged.
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = AppLiveData.authorization
                val request = chain.request()
                chain.proceed(
                    if (token.isEmpty()) request
                    else request.newBuilder().header("Authorization", "Bearer $token").build()
                )
            }
            .build()
    }

    /**
     * 事件流 (SSE) 客户端，不设读超时
     */
    val sseOkHttpClient: OkHttpClient by lazy {
        // OkHttp treats a timeout of 0 as no timeout, so an idle event stream is not cut off.
        okHttpClient.newBuilder().readTimeout(0, TimeUnit.SECONDS).build()
    }

    /**
     * 上传文件用的长超时客户端
     */
    fun getLongTimeOkHttpClient(): OkHttpClient.Builder = okHttpClient.newBuilder()
        .readTimeout(5, TimeUnit.MINUTES)
        .writeTimeout(5, TimeUnit.MINUTES)
}
