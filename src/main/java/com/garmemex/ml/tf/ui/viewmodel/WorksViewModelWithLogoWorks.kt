package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

/**
 *
 * @param artifactId String 作品id
 */
fun getWithLogoWorksRequest(dsl: HttpRequestCallBackDsl<String>, artifactId: String): suspend CoroutineScope.() -> Unit = {
    // The request still runs when iAwaitLiveData is null; its result is dropped.
    dsl.iAwaitLiveData?.value = WorksRepository.getWithLogoWorks(artifactId).await()
}
