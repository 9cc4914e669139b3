package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.WorksBean
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

// 作品评论列表
fun worksCommentListRequest(dsl: HttpRequestCallBackDsl<ApiPagerResponse<WorksBean>>, phoneNumber: String, password: String): suspend CoroutineScope.() -> Unit = {
    dsl.iAwaitLiveData?.value = WorksRepository.worksCommentList(phoneNumber, password).await()
}
