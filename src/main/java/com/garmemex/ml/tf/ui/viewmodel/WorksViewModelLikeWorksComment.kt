package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

// 作品评论点赞
suspend fun likeWorksComment(
    dsl: HttpRequestCallBackDsl<Int>,
    artifactId: String,
    commentId: String
) {
    // Both ids are needed; the result replaces iAwaitLiveData's current value.
    dsl.iAwaitLiveData?.value = WorksRepository.likeWorksComment(artifactId, commentId).await()
}
