package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

suspend fun WorksViewModel.addPlayTimesRequest(dsl: HttpRequestCallBackDsl<Int>, workId: String) {
    // When iAwaitLiveData is null, the right side is skipped, so no request is sent.
    dsl.iAwaitLiveData?.value = WorksRepository.worksPlayAdd(workId).await()
}
