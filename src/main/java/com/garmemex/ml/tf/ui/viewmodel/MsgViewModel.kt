/*
 * Loads the data behind the message screens and sends follow requests, each call running a
 * repository request inside the base view model's request helpers. Paged lists (liked works, users
 * who liked a work, notifications) use their own page counters and post each page to a matching
 * public field that lives as long as the view model. One-off lookups instead return the live data
 * produced by rxHttpRequestCallBack. The awaited result is set on iAwaitLiveData.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.MsgRepository
import com.garmemex.ml.tf.data.repository.SystemRepository
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.AppVersionBean
import com.garmemex.ml.tf.data.response.MsgBean
import com.garmemex.ml.tf.data.response.NoticeBean
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.data.response.WorksBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack

class MsgViewModel : BaseViewModel() {
    val msgLiveData by lazy { UnPeekLiveData<MsgBean>() }

    private val msgInfoLiveData by lazy { UnPeekLiveData<MsgBean>() }

    val likedWorksLiveData by lazy { UnPeekLiveData<ApiPagerResponse<WorksBean>>() }

    val likedUsersLiveData by lazy { UnPeekLiveData<ApiPagerResponse<UserBean>>() }

    val notificationsLiveData by lazy { UnPeekLiveData<ApiPagerResponse<NoticeBean>>() }

    /**
     * Each paged list has its own counter starting at 1, so paging one list never moves another.
     */
    private var likePage: Int = 1
    private var likeUsersPage: Int = 1
    private var notiPage: Int = 1

    fun getMessageInfo(phoneNumber: String, password: String) {
        rxHttpRequest {
            onRequest = {
                msgInfoLiveData.value = MsgRepository.getMsgInfo(phoneNumber,password).await()
            }
        }
    }

    /**
     * The counter moves before the request is sent. A refresh then two load-more calls request
     * pages 1, 2 and 3. The counter still moves if an earlier page failed, so a failed page is not
     * asked for again unless the caller refreshes.
     */
    fun getLikedWorks(isRefresh: Boolean, userId: Long) {
        if (isRefresh) {
            likePage = 1
        } else {
            likePage++
        }
        rxHttpRequest {
            onRequest = {
                likedWorksLiveData.value = WorksRepository.getLikedWorks(likePage, userId).await()
            }
        }
    }

    /**
     * Uses the same paging as getLikedWorks, but with likeUsersPage. Refreshing one work's list
     * resets the shared counter, whatever artifactId the previous call used.
     */
    fun getLikedUsers(isRefresh: Boolean, userId: Long, artifactId: String) {
        if (isRefresh) {
            likeUsersPage = 1
        } else {
            likeUsersPage++
        }
        rxHttpRequest {
            onRequest = {
                likedUsersLiveData.value =
                    MsgRepository.getWorksLikedUsers(likeUsersPage, userId, artifactId).await()
            }
        }
    }

    /**
     * Fetches all users who liked the user's works without paging, so it does not touch
     * likeUsersPage.
     */
    fun getAllLikedUsers(userId: Long): UnPeekLiveData<ApiPagerResponse<UserBean>> =
        rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = MsgRepository.getAllWorksLikedUsers(userId).await()
            }
        }

    /**
     * Returns the integer result of the follow or unfollow request chosen by focus.
     */
    fun focusUser(userId: Long, focus: Boolean): UnPeekLiveData<Int> {
        // The login check has no action of its own; the request below is sent either way
        AppLiveData.ifLoginRun { }
        return rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = UserRepository.focusUser(userId, focus).await()
            }
        }
    }

    fun focusAllUser(artifactId: String): UnPeekLiveData<Int> =
        rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = UserRepository.focusAllUser(artifactId).await()
            }
        }

    fun getVersion(): UnPeekLiveData<AppVersionBean> =
        rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = SystemRepository.getAppVersion().await()
            }
        }

    /**
     * Always asks for the first page, with a fixed third argument of 3, so there is no load-more
     * for fans.
     */
    fun getFans(userId: Long): UnPeekLiveData<ApiPagerResponse<UserBean>> =
        rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = UserRepository.getUserFansList(1, userId, 3).await()
            }
        }

    /**
     * A null userId is passed to the repository unchanged.
     */
    fun getUserInfo(userId: Long?): UnPeekLiveData<UserBean> =
        rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = UserRepository.getUserInfo(userId).await()
            }
        }

    fun getAllNotifications(): UnPeekLiveData<ApiPagerResponse<NoticeBean>> =
        rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = MsgRepository.getAllNotifications().await()
            }
        }

    /**
     * Pages through notificationsLiveData with notiPage, resetting or advancing it as
     * getLikedWorks does.
     */
    fun getNotifications(isRefresh: Boolean) {
        if (isRefresh) {
            notiPage = 1
        } else {
            notiPage++
        }
        rxHttpRequest {
            onRequest = {
                notificationsLiveData.value = MsgRepository.getNotifications(notiPage).await()
            }
        }
    }
}
