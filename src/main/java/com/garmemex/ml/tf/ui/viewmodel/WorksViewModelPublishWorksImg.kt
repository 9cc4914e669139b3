/*
 * Builds a coroutine block that publishes an image work: it keeps only media with a usable path,
 * joins the selected label ids, publishes them to get an artifact id, marks publish success, then
 * uploads the images under that id into the dsl's live data.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestCallBackDsl

/**
 * 发布图片作品
 */
fun publishWorksImgRequest(
    mediaList: ArrayList<LocalMedia>,
    artifactDescription: String,
    dsl: HttpRequestCallBackDsl<String>
): suspend CoroutineScope.() -> Unit = {
    val imgList = ArrayList<LocalMedia>()
    mediaList.forEach {
        // A null path makes the comparison null rather than true, so that media is skipped.
        if (it.absolutePath?.isNotBlank() == true) {
            imgList.add(it)
        }
    }
    //选中的标签id，逗号分隔
    var kindsId = StringBuilder()
    var selLabelList = WorksViewModel.selLabelList!!
    selLabelList.forEachIndexed { index, item ->
        kindsId.append(item.id)
        // Labels 3, 5, 8 give "3,5,8", with no trailing comma.
        if (index != WorksViewModel.selLabelList!!.lastIndex)
            kindsId.append(",")
    }
    var artifactId = WorksRepository.publishWorksImg(artifactDescription,kindsId.toString()).await()
    //发布成功
    AppLiveData.publicWorksSucLiveData.value = 1
    dsl.iAwaitLiveData?.value = WorksRepository.uploadImgList(artifactId,imgList).await()
}
