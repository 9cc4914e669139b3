package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.SystemRepository
import com.garmemex.ml.tf.data.response.AppVersionBean
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

suspend fun WorksViewModel.appVersionRequest(dsl: HttpRequestCallBackDsl<AppVersionBean>) {
    AppLiveData.mVersionBean = SystemRepository.appVersion.await()
    // AppLiveData.mVersionBean is updated even when iAwaitLiveData is null, since that assignment
    // runs first.
    dsl.iAwaitLiveData?.value = AppLiveData.mVersionBean
}
