package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

// 作品购买
fun purchaseWorkRequest(artifactId: String, dsl: HttpRequestCallBackDsl<Int>): suspend CoroutineScope.() -> Unit = {
    dsl.iAwaitLiveData?.value = WorksRepository.purchaseWork(artifactId).await()
}
