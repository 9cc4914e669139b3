package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

suspend fun WorksViewModel.complaintWorksRequest(dsl: HttpRequestCallBackDsl<Int>, reportedUserId: Long, artifactId: String, content: String) {
    // The report is only sent when iAwaitLiveData is not null.
    dsl.iAwaitLiveData?.value = WorksRepository.complaintWorks(reportedUserId, artifactId, content).await()
}
