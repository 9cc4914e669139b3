/*
 * Loads a user's followed-users and fans lists page by page, publishing each page to its own live
 * data, and sends follow and fan-removal requests whose results come back through the returned
 * live data. Each list keeps its own page counter.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.UserBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack

class UserTrafficViewModel : BaseViewModel() {

    /**
     * Starts at 0, so a first call without refresh also asks for page 1.
     */
    private var focusIndex: Int = 0
    private var fansIndex: Int = 0

    val focusLiveData: UnPeekLiveData<ApiPagerResponse<UserBean>> = UnPeekLiveData<ApiPagerResponse<UserBean>>()
    val fansLiveData: UnPeekLiveData<ApiPagerResponse<UserBean>> = UnPeekLiveData<ApiPagerResponse<UserBean>>()

    /**
     * A refresh resets the page to 1; otherwise the counter advances before the request is sent,
     * giving 1, 2, 3 on successive loads.
     */
    fun getFocusList(isRefresh: Boolean = false, userId: Long) {
        focusIndex = if (isRefresh) {
            1
        } else {
            focusIndex + 1
        }
        rxHttpRequest {
            onRequest = {
                focusLiveData.value = UserRepository.getUserFocusList(focusIndex, userId).await()
            }
        }
    }

    fun getFansList(isRefresh: Boolean = false, userId: Long) {
        fansIndex = if (isRefresh) {
            1
        } else {
            fansIndex + 1
        }
        rxHttpRequest {
            onRequest = {
                fansLiveData.value = UserRepository.getUserFansList(fansIndex, userId).await()
            }
        }
    }

    /**
     * 关注
     */
    fun focusUser(userId: Long, focus: Boolean): UnPeekLiveData<Int> {
        // The returned live data gets the repository result, or 1 when the request fails.
        return rxHttpRequestCallBack<Int> {
            onRequest = {
                iAwaitLiveData?.value = UserRepository.focusUser(userId, focus).await()
            }
            onErrorMy = {
                iAwaitLiveData?.value = 1
            }
        }
    }

    /**
     * 删除粉丝
     */
    fun delUserFan(userId: Long): UnPeekLiveData<Int> {
        // Failure publishes 1, as in focusUser.
        return rxHttpRequestCallBack<Int> {
            onRequest = {
                iAwaitLiveData?.value = UserRepository.delUserFan(userId).await()
            }
            onErrorMy = {
                iAwaitLiveData?.value = 1
            }
        }
    }
}
