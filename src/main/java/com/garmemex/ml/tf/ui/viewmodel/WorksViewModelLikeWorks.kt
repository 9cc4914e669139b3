package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

/**
 *
 * @param artifactId String 作品id
 * @param like Boolean 是否喜欢
 */
fun likeWorksRequest(dsl: HttpRequestCallBackDsl<Int>, artifactId: String, like: Boolean): suspend CoroutineScope.() -> Unit = {
    // One call handles both liking and unliking, chosen by like.
    dsl.iAwaitLiveData?.value = WorksRepository.likeWorks(artifactId, like).await()
}
