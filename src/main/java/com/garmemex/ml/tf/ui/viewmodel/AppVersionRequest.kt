/*
 * Builds a deferred request that fetches the app version, caches it in AppLiveData.mVersionBean
 * and then publishes it.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.SystemRepository
import com.garmemex.ml.tf.data.response.AppVersionBean
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

/**
 * The fetch and cache still run when iAwaitLiveData is null; only publishing is skipped.
 */
fun WorksViewModel.getCooperationBeanCallBackRequest(dsl: HttpRequestCallBackDsl<AppVersionBean>): suspend CoroutineScope.() -> Unit = {
    AppLiveData.mVersionBean = SystemRepository.getAppVersion().await()
    dsl.iAwaitLiveData?.value = AppLiveData.mVersionBean
}
