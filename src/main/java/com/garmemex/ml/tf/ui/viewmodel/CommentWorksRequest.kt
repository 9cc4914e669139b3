/*
 * Builds a deferred request that passes phoneNumber and password to WorksRepository.commentWorks
 * and publishes the awaited UserBean.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.UserBean
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

/**
 * Nothing is requested when iAwaitLiveData is null.
 */
fun WorksViewModel.commentWorksRequest(dsl: HttpRequestCallBackDsl<UserBean>, phoneNumber: String, password: String): suspend CoroutineScope.() -> Unit = {
    dsl.iAwaitLiveData?.value = WorksRepository.commentWorks(phoneNumber, password).await()
}
