package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.WorksRepository
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

// 作品评论点赞
fun likeWorksCommentRequest(
    dsl: HttpRequestCallBackDsl<Int>,
    artifactId: String,
    commentId: String
): suspend CoroutineScope.() -> Unit = {
    // Both ids are needed; the result replaces iAwaitLiveData's current value.
    dsl.iAwaitLiveData?.value = WorksRepository.likeWorksComment(artifactId, commentId).await()
}
