package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.WorksLabelBean
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

// 作品标签
fun worksLabelListRequest(dsl: HttpRequestCallBackDsl<ApiPagerResponse<WorksLabelBean>>): suspend CoroutineScope.() -> Unit = {
    dsl.iAwaitLiveData?.value = WorksRepository.worksLabelList().await()
}
