/*
 * Builds message, like-list and notice requests and returns each as an Await, so nothing is sent
 * until the caller awaits it. The like-list and notice calls come in pairs on the same path: the
 * "All" variant sends only the fixed filters and sort order, and the other adds pageNum and a
 * fixed pageSize of 10. Lists are parsed by toAwaitListResponse and single objects by
 * toAwaitApiResponse.
 */
package com.garmemex.ml.tf.data.repository

import com.garmemex.ml.tf.data.response.MsgBean
import com.garmemex.ml.tf.data.response.NoticeBean
import com.garmemex.ml.tf.data.response.UserBean
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * 消息界面
 * */
object MsgRepository {

    /**
     * 获取点赞评论消息
     */
    fun getMessageList(userName: String, password: String): Await<MsgBean> {
        // Username and password go as form fields in the POST body, not the query string, and the
        // reply is parsed as a single MsgBean.
        return RxHttp.postForm("")
            .add("username", userName)
            .add("password", password)
            .toAwaitApiResponse()
    }

    /**
     * 获取登录账户 消息信息
     */
    fun getMsgInfo(userName: String, password: String): Await<MsgBean> {
        // Builds the same form, with the same fields and response type, as getMessageList, so a
        // change to one does not carry over to the other.
        return RxHttp.postForm("")
            .add("username", userName)
            .add("password", password)
            .toAwaitApiResponse()
    }

    /**
     * 获取某一作品所有的喜欢用户列表
     * */
    fun getAllWorksLikedUsers(userId: Long) =
        RxHttp.get("melon-video/users/v1/like-list")
            .addQuery("userId", userId)
            .toAwaitListResponse<UserBean>()

    /**
     * 获取某一作品所有的喜欢用户列表
     * */
    fun getWorksLikedUsers(page: Int, userId: Long, artifactId: String) =
        RxHttp.get("melon-video/users/v1/like-list")
            .addQuery("userId", userId)
            .addQuery("status", 1)
            .addQuery("orderByColumn", "created_at")
            .addQuery("isAsc", "desc")
            .addQuery("reasonable", false)
            .addQuery("artifactId", artifactId)
            .addQuery("pageNum", page)
            .addQuery("pageSize", 10)
            .toAwaitListResponse<UserBean>()

    /**
     * 获取通知列表
     * */
    fun getAllNotifications() = RxHttp.get("melon-system/notice/v1/list")
        .addQuery("orderByColumn", "create_time")
        .addQuery("isAsc", "desc")
        .toAwaitListResponse<NoticeBean>()

    /**
     * 获取通知列表
     * */
    fun getNotifications(page: Int) = RxHttp.get("melon-system/notice/v1/list")
        .addQuery("orderByColumn", "create_time")
        .addQuery("isAsc", "desc")
        .addQuery("pageNum", page)
        .addQuery("pageSize", 10)
        .toAwaitListResponse<NoticeBean>()
}
