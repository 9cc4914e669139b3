package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.WorksBean
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

// 主作品取消喜欢
fun getMainWorksUnLikeRequest(
    dsl: HttpRequestCallBackDsl<Any>,
    worksBean: WorksBean
): suspend CoroutineScope.() -> Unit = {
    // Only the first tag's id is sent; null or empty tags throw.
    dsl.iAwaitLiveData?.value = WorksRepository.postMainWorksUnLike(worksBean.tags!![0].tagId).await()
}
