package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

/**
 *
 * @param artifactId String 作品id
 * @param like Boolean 是否喜欢
 */
suspend fun likeWorks(dsl: HttpRequestCallBackDsl<Int>, artifactId: String, like: Boolean) {
    // One call handles both liking and unliking, chosen by like.
    dsl.iAwaitLiveData?.value = WorksRepository.likeWorks(artifactId, like).await()
}
