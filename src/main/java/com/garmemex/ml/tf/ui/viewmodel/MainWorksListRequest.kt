/*
 * Builds the request that loads one page of works at vm.pageMainWorks and posts it to
 * vm.mainWorkLiveData. A non-blank search key selects a search. Otherwise MY_LIKE selects liked
 * works, and any other type goes to getWorkList. The response is tagged with pageSize and
 * isRefresh before posting.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.WorksBean
import kotlinx.coroutines.CoroutineScope

fun getMainWorksListRequest(mSearchKey: String?, artifactType: String?, vm: WorksViewModel, pageSize: Int, userId: Long, isRefresh: Boolean): suspend CoroutineScope.() -> Unit = { vm.run {
    val workListResponse: ApiPagerResponse<WorksBean> =
        //是否需要搜索工安
        if (!mSearchKey.isNullOrBlank()) {
            // SEARCH searches all types by sending null as the type.
            if (artifactType == "SEARCH") {
                WorksRepository.searchWorks(mSearchKey, pageMainWorks, null, pageSize).await()
            } else {
                WorksRepository.searchWorks(mSearchKey, pageMainWorks, artifactType, pageSize).await()
            }
        } else {
            //获取点赞的数据
            if (artifactType == "MY_LIKE") {
                UserRepository.giveLikeList(pageMainWorks, userId).await()
            } else {
                getWorkList(artifactType, userId)
            }
        }
    // apply finishes before the assignment, so observers only see the tagged response.
    mainWorkLiveData.value = workListResponse.apply {
        setPageSize(pageSize)
        this.isRefresh = isRefresh
    }
} }

/**
 * 获取全部内容的数据
 */
suspend fun WorksViewModel.getWorkList(artifactType: String?, userId: Long): ApiPagerResponse<WorksBean> {
    val workLabelID = AppLiveData.getWorkLabelID()
    // A null flag counts as not original.
    val isOriginal = AppLiveData.isOriginalWorksScreenLiveData.value ?: false

    // Example: userId 0, label -1 and no original flag take the unpaged getMainWorksList, while
    // label 5 calls worksList with "5".
    return if (userId == 0L && (workLabelID == 0 || workLabelID == -1) && !isOriginal) {
        WorksRepository.getMainWorksList().await()
    } else {
        WorksRepository.worksList(pageMainWorks, userId, artifactType, 1, workLabelID.toString(), isOriginal).await()
    }
}
