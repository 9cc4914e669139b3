/*
 * Builds a deferred request that adds a play to one work.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

/**
 * If iAwaitLiveData is null, the safe-call assignment skips the repository call entirely.
 */
fun WorksViewModel.addPlayTimesRequest(dsl: HttpRequestCallBackDsl<Int>, workId: String): suspend CoroutineScope.() -> Unit = {
    dsl.iAwaitLiveData?.value = WorksRepository.worksPlayAdd(workId).await()
}
