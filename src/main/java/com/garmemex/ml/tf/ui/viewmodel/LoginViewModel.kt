/*
 * Provides login and registration requests built with rxHttpRequestCallBack, each posting its
 * result to iAwaitLiveData for the caller to observe.
 */
package com.garmemex.ml.tf.ui.viewmodel

import android.annotation.SuppressLint

import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.response.UserBean

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack

class LoginViewModel : BaseViewModel()
{
    /**
     * liveData(loginCallBack)方式网络请求
     */
    @SuppressLint("CheckResult")
    fun loginCallBack(account :String,password :String)= rxHttpRequestCallBack<UserBean> {
            // The steps run in order: login is awaited and its token stored in
            // AppLiveData.authorization before user info is requested; a null access_token throws
            // at the !!.
            onRequest =
            {
                val token =UserRepository.login(account,password).await()
                AppLiveData.authorization = token.access_token!!
                iAwaitLiveData?.value =  UserRepository.getUserInfo(0L).await()
            }
    }
    @SuppressLint("CheckResult")
    fun register(phoneNumber :String,password :String,passwordConfirm :String)= rxHttpRequestCallBack<Any> {
        onRequest ={
                iAwaitLiveData?.value =UserRepository.register(phoneNumber,password,passwordConfirm).await()
            }
        // Unlike login, registration sets its own loading type and message and a requestCode
        // naming the endpoint.
        loadingType =1
        loadingMessage ="正在注册中....."
        requestCode ="melon-auth/register"
    }
}
