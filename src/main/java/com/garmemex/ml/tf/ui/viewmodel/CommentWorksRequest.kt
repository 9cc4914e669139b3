package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.UserBean
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

suspend fun WorksViewModel.commentWorksRequest(dsl: HttpRequestCallBackDsl<UserBean>, phoneNumber: String, password: String) {
    // With a null iAwaitLiveData, the request is never evaluated or sent.
    dsl.iAwaitLiveData?.value = WorksRepository.commentWorks(phoneNumber, password).await()
}
