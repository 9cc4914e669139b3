/*
 * Builds the account and user requests: auth, profile edits, follow relations, and paged user and
 * works lists. Each function returns an Await, so the call runs only when the caller awaits it.
 * editNickName and delUserFan read the current user's id from AppLiveData.user while the request
 * is being built, so that value must be set before they are called. The list calls take a page
 * number and sort by created_at, newest first, with a page size of 10 unless getUserFansList is
 * given another.
 */
package com.garmemex.ml.tf.data.repository

import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.data.response.WorksBean
import okhttp3.MultipartBody
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object UserRepository {

    /**
     * 获取M3U8 key
     * */
    fun getM3u8Key(): Await<String> {
        // Unlike the relative paths elsewhere in this object, this URL names its host in full.
        return RxHttp.get("https://api.server.example/melon-video/artifacts/v1/key").toAwaitApiResponse()
    }

    /**
     * 注册
     */
    fun register(
        userName: String,
        password: String,
        passwordConfirm: String,
    ): Await<Any> {
        // Fields go in a JSON body, and passwordConfirm is passed on as given, with no match check
        // in this function.
        return RxHttp.postJson("melon-auth/register")
            .add("username", userName)
            .add("password", password)
            .add("passwordConfirm", passwordConfirm)
            .add("email", "")
            .toAwaitApiResponse()
    }

    /**
     * 登录
     */
    fun login(userName: String, password: String): Await<UserBean> {
        // The returned UserBean is not stored here, so AppLiveData.user, which later calls read,
        // has to be set by the caller.
        return RxHttp.postJson("melon-auth/login")
            .add("username", userName)
            .add("password", password)
            .toAwaitApiResponse()
    }

    /**
     * 修改昵称
     * @param nickName 昵称
     * */
    fun editNickName(nickName: String?, avatarFile: String?): Await<Int> {
        // The id part is read from AppLiveData.user when this line runs, not when the request is
        // awaited.
        val param = RxHttp.putForm("melon-system/user/v1/info")
            .addHeader("Content-Type", "multipart/form-data")
            .addPart(MultipartBody.Part.createFormData("id", AppLiveData.user.id.toString()))

        // Null or blank values are left out, so passing only an avatar path changes the avatar
        // alone, and with both null only the id part is sent.
        if (!nickName.isNullOrBlank()) {
            param.addPart(MultipartBody.Part.createFormData("nickName", nickName))
        }
        if (!avatarFile.isNullOrBlank()) {
            // avatarFile is a file path, and addFile attaches that file's contents as the part
            // named avatarFile.
            param.addFile("avatarFile", avatarFile)
        }
        return param.toAwaitApiResponse()
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(userId: Long?): Await<UserBean> {
        // The third argument gates the parameter: getUserInfo(42) sends id=42, while null, 0 or a
        // negative id omits it.
        return RxHttp.get("melon-video/users/v1/user")
            .addQuery(
                "id",
                userId,
                userId != null && userId > 0,
            )
            .toAwaitApiResponse()
    }

    /**
     * 获取用户关注
     * */
    fun getUserFocusList(page: Int, userId: Long) =
        RxHttp.get("melon-system/user/v1/follow-list")
            .addQuery("userId", userId)
            .addQuery("status", 1)
            .addQuery("orderByColumn", "created_at")
            .addQuery("isAsc", "desc")
            .addQuery("reasonable", false)
            .addQuery("pageNum", page)
            .addQuery("pageSize", 10)
            .toAwaitListResponse<UserBean>()

    /**
     * 获取粉丝列表
     * */
    fun getUserFansList(
        page: Int,
        userId: Long,
        pageSize: Int = 10,
    ) = RxHttp.get("melon-system/user/v1/fan-list")
        .addQuery("status", 1)
        .addQuery("orderByColumn", "created_at")
        .addQuery("isAsc", "desc")
        .addQuery("reasonable", false)
        .addQuery("userId", userId)
        .addQuery("pageNum", page)
        .addQuery("pageSize", pageSize)
        .toAwaitListResponse<UserBean>()

    /**
     * 关注用户
     * */
    fun focusUser(followId: Long, focus: Boolean): Await<Int> {
        // Both branches use the same path. true sends a POST to follow, false sends a DELETE to
        // unfollow, and followId always travels as a query parameter.
        if (focus) {
            return RxHttp.postJson("melon-system/user/v1/follow")
                .addQuery("followId", followId)  //当前用户，需要关注的用户id
                .toAwaitApiResponse()
        }
        return RxHttp.deleteJson("melon-system/user/v1/follow")
            .addQuery("followId", followId)  //当前用户，需要关注的用户id
            .toAwaitApiResponse()
    }

    /**
     * 关注用户
     * */
    fun focusAllUser(artifactId: String): Await<Int> {
        // Follows by artifactId rather than by user id, on a different path from the single-user
        // follow in focusUser.
        return RxHttp.postJson("melon-video/users/v1/follow")
            .addQuery("artifactId", artifactId)
            .toAwaitApiResponse()
    }

    /**
     * 删除用户粉丝关系
     * */
    fun delUserFan(userId: Long): Await<Int> {
        // This is the same DELETE path as the unfollow in focusUser, but here followId is the
        // current user and userId is the fan, which reverses which side of the relation is
        // removed.
        return RxHttp.deleteJson("melon-system/user/v1/follow")
            .addQuery("followId", AppLiveData.user.id)  //当前用户id
            .addQuery("userId", userId)  //粉丝用户id
            .toAwaitApiResponse()
    }

    /**
     * 获取点赞作品列表
     * @param userId 需要查询的用户id
     * */
    fun giveLikeList(page: Int, userId: Long = 0) =
        RxHttp.get("melon-video/artifacts/v1/likeList")
            .addQuery("status", 1)
            .addQuery("orderByColumn", "created_at")
            .addQuery("isAsc", "desc")
            .addQuery("reasonable", false)
            .addQuery("userId", userId)
            .addQuery("pageNum", page)
            .addQuery("pageSize", 10)
            .toAwaitListResponse<WorksBean>()

    /**
     * 搜索用户
     * @param search 查询用户名字
     * */
    fun searchUsers(search: String, page: Int) =
        RxHttp.get("melon-system/user/v1/list")
            .addQuery("status", 0)
            .addQuery("orderByColumn", "created_at")
            .addQuery("isAsc", "desc")
            .addQuery("reasonable", false)
            .add("searchValue", search)
            .add("pageNum", page)
            .add("pageSize", 10)
            .toAwaitListResponse<UserBean>()

    /**
     * 退出登录
     * */
    fun logout(): Await<Int> {
        // Sends a DELETE with no parameters, and the reply is parsed as an Int.
        return RxHttp.deleteJson("melon-auth/logout")
            .toAwaitApiResponse()
    }
}
