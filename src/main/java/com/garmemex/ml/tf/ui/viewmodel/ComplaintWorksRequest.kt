/*
 * Builds a deferred request that files a complaint with the reported user, artifact and content,
 * publishing the awaited Int.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

fun WorksViewModel.complaintWorksRequest(dsl: HttpRequestCallBackDsl<Int>, reportedUserId: Long, artifactId: String, content: String): suspend CoroutineScope.() -> Unit = {
    dsl.iAwaitLiveData?.value = WorksRepository.complaintWorks(reportedUserId, artifactId, content).await()
}
