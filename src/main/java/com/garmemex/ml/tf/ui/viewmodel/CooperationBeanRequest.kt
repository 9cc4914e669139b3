/*
 * Builds a deferred request that stores business cooperation data into vm.mCooperationBean and
 * publishes nothing else.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.SystemRepository
import kotlinx.coroutines.CoroutineScope

fun getCooperationBeanRequest(vm: WorksViewModel): suspend CoroutineScope.() -> Unit = {
    vm.mCooperationBean = SystemRepository.getBusinessCooperation().await()
}
