/*
 * Backs a search screen with four separately paged searches (all works, video works, image works
 * and users), plus a hot-search lookup and a follow action. Each search method first moves its own
 * page counter, then runs its request inside rxHttpRequest and posts the result to its own
 * UnPeekLiveData. Works results are wrapped one row per SearchBean, while user results are posted
 * as the raw pager response. searchHot and focusUser deliver their results through iAwaitLiveData
 * from rxHttpRequestCallBack instead.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.SearchBean
import com.garmemex.ml.tf.data.response.UserBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack

class SearchViewModel : BaseViewModel() {
    var mSearch = ""
    /**
     * Refresh resets this page to 1 and every other call adds one before requesting, so a refresh
     * followed by two load-mores asks for pages 1, 2 and 3, even if an earlier request failed.
     */
    private var allPage = 1
    val mWorksLiveData by lazy {
        UnPeekLiveData<ArrayList<SearchBean>>()
    }

    fun searchWorks(isRefresh: Boolean, search: String) {
        if (isRefresh) {
            allPage = 1
        } else allPage++
        rxHttpRequest {
            // Passes null as the third argument, where searchVideo and searchImg pass "VIDEO" and
            // "IMAGE". The posted list holds only the current page's rows.
            onRequest = {

                val beans = ArrayList<SearchBean>()
                val mWorksList = WorksRepository.searchWorks(search, allPage, null).await()
                mWorksList.rows.forEach {
                    val searchBean = SearchBean()
                    searchBean.worksBean = it
                    beans.add(searchBean)
                }
                mWorksLiveData.value = beans
            }
        }
    }

    //视频
    private var videoPage = 1
    val mWorksVideoLiveData by lazy {
        UnPeekLiveData<ArrayList<SearchBean>>()
    }

    fun searchVideo(isRefresh: Boolean, search: String) {
        if (isRefresh) {
            videoPage = 1
        } else videoPage++
        rxHttpRequest {
            onRequest = {

                val beans = ArrayList<SearchBean>()
                val mWorksList =
                    WorksRepository.searchWorks(search, videoPage, "VIDEO").await()
                mWorksList.rows.forEach {
                    val searchBean = SearchBean()
                    searchBean.worksBean = it
                    beans.add(searchBean)
                }
                mWorksVideoLiveData.value = beans
            }
        }
    }

    //图片
    private var imgPage = 1
    val mWorksImgLiveData by lazy {
        UnPeekLiveData<ArrayList<SearchBean>>()
    }

    fun searchImg(isRefresh: Boolean, search: String) {
        if (isRefresh) {
            imgPage = 1
        } else imgPage++
        rxHttpRequest {
            onRequest = {

                val beans = ArrayList<SearchBean>()
                val mWorksList =
                    WorksRepository.searchWorks(search, imgPage, "IMAGE").await()
                mWorksList.rows.forEach {
                    val searchBean = SearchBean()
                    searchBean.worksBean = it
                    beans.add(searchBean)
                }
                mWorksImgLiveData.value = beans
            }
        }
    }

    //用户
    private var userPage = 1
    val mUserLiveData by lazy {
        // Unlike the works searches, this LiveData carries the repository's ApiPagerResponse
        // unchanged.
        UnPeekLiveData<ApiPagerResponse<UserBean>>()
    }

    fun searchUser(isRefresh: Boolean, search: String) {
        if (isRefresh) {
            userPage = 1
        } else userPage++
        rxHttpRequest {
            onRequest = {
                mUserLiveData.value = UserRepository.searchUsers(search, userPage).await()
            }
        }
    }

    //热搜
    fun searchHot() = rxHttpRequestCallBack {
        onRequest = {
            iAwaitLiveData?.let {
                // Two chained requests: the first dictValue from searchHotPre becomes the argument
                // to searchHot, so an empty data list throws at data[0]. Nothing is posted when
                // iAwaitLiveData is null.
                it.value = WorksRepository.searchHot(
                    WorksRepository.searchHotPre().await().data[0].dictValue
                ).await()
            }
        }
    }

    //用户关注
    fun focusUser(userId: Long, focus: Boolean) = rxHttpRequestCallBack {
        onRequest = {
            iAwaitLiveData?.let {
                it.value = UserRepository.focusUser(userId, focus).await()
            }
        }

        // Posts 1 on failure, so the awaiting caller still receives a value.
        onErrorMy = {
            iAwaitLiveData?.let { it.value = 1 }
        }
    }
}
