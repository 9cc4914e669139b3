package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.WorksRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl
import me.hgj.mvvmhelper.ext.logE
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.wrapper.callback.ProgressCallbackHelper
import rxhttp.wrapper.progress.ProgressRequestBody

/**
 * 发布视频作品
 */
fun publishWorksVideoRequest(
    artifactDescription: String,
    kindsId : StringBuilder,
    coverPath: String,
    isReduceScore : Boolean,
    vidAddress : String,
    dsl: HttpRequestCallBackDsl<String>
): suspend CoroutineScope.() -> Unit = {
    // The work record is created first, because its returned id is needed for the video upload.
    var artifactId = WorksRepository.publishWorks(
        artifactDescription,
        kindsId.toString(),
        coverPath,
        isReduceScore
    ).await()
    //发布成功
    AppLiveData.publicWorksSucLiveData.value = 0
    //上传视频，回调中输出上传进度
        var videoProgressCallback =
            ProgressCallbackHelper(1) { currentSize, totalSize, speed ->
                "$currentSize---$totalSize---$speed".logE()
            }
        // Wrapping the file body lets upload progress reach the callback, which only logs it.
        var progressRequestBody = ProgressRequestBody(
            File(vidAddress).asRequestBody("video/mp4".toMediaType()),
            videoProgressCallback
        )
        // Success is signalled with 0 before this upload finishes, while the image path signals 1.
        dsl.iAwaitLiveData?.value = WorksRepository.uploadVideo(artifactId, progressRequestBody).await()
}
