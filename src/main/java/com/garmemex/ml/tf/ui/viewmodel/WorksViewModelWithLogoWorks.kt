package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

/**
 *
 * @param input String 作品id
 */
suspend fun getWithLogoWorks(dsl: HttpRequestCallBackDsl<String>, input: String) {
    // The request still runs when iAwaitLiveData is null; its result is dropped.
    dsl.iAwaitLiveData?.value = WorksRepository.getWithLogoWorks(input).await()
}
