package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.SystemRepository

suspend fun WorksViewModel.cooperationBeanRequest() {
    // The result is kept in mCooperationBean only; no LiveData is updated.
    mCooperationBean = SystemRepository.businessCooperation.await()
}
