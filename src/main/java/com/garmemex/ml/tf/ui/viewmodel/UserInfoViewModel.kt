/*
 * Loads and edits one user's profile and paged lists of works through UserRepository and
 * WorksRepository. Each method returns the UnPeekLiveData built by rxHttpRequestCallBack, and its
 * onRequest block stores the awaited response in iAwaitLiveData. The view model keeps a separate
 * page counter for each of its three lists (video, image, liked works). The last profile fetched
 * stays in mUser for later use.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.app.ext.isMeByUser
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.data.response.WorksBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack

class UserInfoViewModel : BaseViewModel() {

    /**
     * Set only by getUserInfo, once its request resolves, and stays null until then.
     */
    var mUser: UserBean? = null

    /**
     * Each counter holds the next page to ask for, starting at 1; a refresh sets it back to 1.
     */
    private var pageVideo = 1
    private var pageImg = 1
    private var pageLike = 1

    fun editNickName(nickName: String?, avatarFile: String?): UnPeekLiveData<Int> {
        return rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = UserRepository.editNickName(nickName, avatarFile).await()
            }
            loadingType = 1
        }
    }

    fun getUserInfo(userId: Long?): UnPeekLiveData<UserBean?> {
        return rxHttpRequestCallBack {
            onRequest = {
                mUser = UserRepository.getUserInfo(userId).await()
                iAwaitLiveData?.value = mUser
            }
        }
    }


    /**
     * Asks for page 1 with pageSize 1, so the result holds at most one work; type 0 picks "VIDEO"
     * and any other value picks "IMAGE". The fourth argument is null for the current user and 1
     * for anyone else.
     */
    fun getUserNewWorks(userId: Long, type: Int): UnPeekLiveData<ApiPagerResponse<WorksBean>> {
        return rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = WorksRepository.worksList(
                    1,
                    userId,
                    if (type == 0) "VIDEO" else "IMAGE",
                    if (userId.isMeByUser()) null else 1,
                    pageSize = 1
                ).await()
            }
        }
    }


    fun getUserVideoList(
        isRefresh: Boolean,
        userId: Long
    ): UnPeekLiveData<ApiPagerResponse<WorksBean>> {
        // Example: a refresh followed by two more loads requests pages 1, 2 and 3, and pageVideo
        // ends at 4.
        if (isRefresh) {
            pageVideo = 1
        }
        // Taken when asked, so refreshes still in flight do not move the next page twice.
        val page = pageVideo++
        return rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = WorksRepository.worksList(
                    page,
                    userId,
                    "VIDEO",
                    if (userId.isMeByUser()) null else 1
                ).await()
            }
        }
    }


    fun getUserImgList(isRefresh: Boolean, userId: Long): UnPeekLiveData<ApiPagerResponse<WorksBean>> {
        if (isRefresh) {
            pageImg = 1
        }
        // Same scheme as the video list: the page is read and then incremented before the request
        // starts.
        val page = pageImg++
        return rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = WorksRepository.worksList(
                    page,
                    userId,
                    "IMAGE",
                    if (userId.isMeByUser()) null else 1
                ).await()
            }
        }
    }

    /**
     * Here a non-refresh call increments pageLike first, and the lambda reads pageLike only when
     * it runs. Example: a refresh requests page 1, and a following load requests page 2. The
     * default userId of 0 is passed to the repository unchanged.
     */
    fun getUserLikeWorksList(isRefresh: Boolean, userId: Long = 0): UnPeekLiveData<ApiPagerResponse<WorksBean>> {
        if (isRefresh) {
            pageLike = 1
        } else {
            pageLike++
        }
        return rxHttpRequestCallBack {
            onRequest = {
                val response = UserRepository.giveLikeList(pageLike, userId).await()
                iAwaitLiveData?.value = response
            }
        }
    }


    fun delWorks(id: String): UnPeekLiveData<String> {
        return rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = WorksRepository.delWorks(id).await()
            }
        }
    }

    fun focusUser(userId: Long, focus: Boolean): UnPeekLiveData<Int> {
        return rxHttpRequestCallBack {
            // The focus flag goes to the repository unchanged, and its awaited result becomes the
            // live data value.
            onRequest = {
                iAwaitLiveData?.value = UserRepository.focusUser(userId, focus).await()
            }
            // On failure observers still receive a value
            onErrorMy = {
                iAwaitLiveData?.value = 1
            }
        }
    }


    fun logout(): UnPeekLiveData<Int> {
        return rxHttpRequestCallBack {
            onRequest = {
                iAwaitLiveData?.value = UserRepository.logout().await()
            }
        }
    }


}
