/*
 * Builds the RxHttp requests for works: publishing image sets and videos, uploading their media,
 * listing, searching, liking, reporting, buying and loading hot search terms. Each function only
 * assembles a request and returns an Await, so nothing is sent until the caller awaits it. Media
 * is sent in calls separate from publishing, and those calls identify the work by an id query.
 * Paged endpoints are parsed by ListResponseParser into ApiPagerResponse, and most single-value
 * calls use toAwaitApiResponse. The only shared state is AppLiveData (address, user id, enc), read
 * at the moment a request is built.
 */
package com.garmemex.ml.tf.data.repository

import com.garmemex.ml.tf.app.api.ListResponseParser
import com.garmemex.ml.tf.app.api.NetHttpClient
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.SearchHotBean
import com.garmemex.ml.tf.data.response.SearchHotPreBean
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.data.response.WorksInfo
import com.garmemex.ml.tf.data.response.WorksLabelBean
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.MultipartBody
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.param.toAwaitApiResponse
import rxhttp.wrapper.progress.ProgressRequestBody

/**
 * 作品
 */
object WorksRepository {

    /**
     * 发布图集
     */
    fun publishWorksImg(artifactDescription: String, artifactTags: String): Await<String> {
        // The title is a fixed string, so only the description and tags vary per call.
        // artifactTags is sent twice, under artifactTags and under tagIds, and AppLiveData.address
        // is read now, so the location is whatever it holds at call time.
        return RxHttp.postForm("melon-video/artifacts/v1/artifact")
            .addHeader("Content-Type", "multipart/form-data")
            .addPart(MultipartBody.Part.createFormData("artifactTitle", "作品标题"))
            .addPart(MultipartBody.Part.createFormData("artifactDescription", artifactDescription))
            .addPart(MultipartBody.Part.createFormData("artifactTags", artifactTags))
            .addPart(MultipartBody.Part.createFormData("tagIds", artifactTags))
            .addPart(MultipartBody.Part.createFormData("artifactType", "IMAGE"))
            .addPart(
                MultipartBody.Part.createFormData(
                    "createdLocation",
                    AppLiveData.address
                )
            )
            .toAwaitApiResponse<String>()
    }

    /**
     * 上传图集图片
     */
    fun uploadImgList(
        id: String,
        fileList: ArrayList<LocalMedia>
    ): Await<String> {
        // Swaps in a client from NetHttpClient.getLongTimeOkHttpClient(), built fresh on each call
        // instead of shared, for this multi-file upload.
        val rxHttpFormParam: RxHttpFormParam = RxHttp.postForm("melon-video/artifacts/v1/images")
            .setOkClient(
                NetHttpClient.getLongTimeOkHttpClient().build()
            )
            .addQuery("id", id)
        // Each LocalMedia adds a part under the same images name, in list order. An empty list
        // sends only the id query. A null absolutePath throws NullPointerException here, before
        // anything is sent.
        for (bean in fileList) {
            rxHttpFormParam.addFile("images", bean.absolutePath!!)
        }
        // The result is the Await; the request itself runs only when it is awaited.
        return rxHttpFormParam.toAwaitApiResponse<String>()
    }

    /**
     * 发布作品
     */
    fun publishWorks(
        artifactDescription: String,
        artifactTags: String,
        coverPath: String,
        isCharge: Boolean
    ): Await<String> {
        // Same form as publishWorksImg but typed VIDEO, with a cover file read from coverPath and
        // the charge flag sent as the text true or false.
        return RxHttp.postForm("melon-video/artifacts/v1/artifact")
            .setOkClient(NetHttpClient.getLongTimeOkHttpClient().build())
            .addHeader("Content-Type", "multipart/form-data")
            .addPart(MultipartBody.Part.createFormData("artifactTitle", "作品标题"))
            .addPart(MultipartBody.Part.createFormData("artifactDescription", artifactDescription))
            .addPart(MultipartBody.Part.createFormData("artifactTags", artifactTags))
            .addPart(MultipartBody.Part.createFormData("tagIds", artifactTags))
            .addPart(MultipartBody.Part.createFormData("artifactType", "VIDEO"))
            .addFile("cover", coverPath)
            .addPart(
                MultipartBody.Part.createFormData(
                    "createdLocation",
                    AppLiveData.address
                )
            )
            .addPart(MultipartBody.Part.createFormData("charge", isCharge.toString()))
            .toAwaitApiResponse<String>()
    }




    /**
     * 上传视频
     */
    fun uploadVideo(
        id: String,
        progressRequestBody: ProgressRequestBody
    ): Await<String> {
        // The raw body is the ProgressRequestBody given by the caller, so any progress reporting
        // comes from how that body was built. The hls query is always true.
        return RxHttp.postBody("melon-video/artifacts/v1/video")
            .setOkClient(NetHttpClient.getLongTimeOkHttpClient().build())
            .addHeader("Content-Type", "video/mp4")
            .addQuery("id", id)
            .addQuery("hls", true)
            .setBody(progressRequestBody)
            .toAwaitApiResponse<String>()
    }

    /**
     * 删除作品
     */
    fun delWorks(ids: String): Await<String> {
        // ids goes out as one query string, so several works are removed only if the caller joins
        // them into it.
        return RxHttp.deleteForm("melon-video/artifacts/v1/artifact")
            .addQuery("ids", ids)
            .toAwaitApiResponse<String>()
    }

    /**
     * 获取作品列表
     */
    fun worksList(
        page: Int,
        userId: Long = 0L,
        artifactType: String?,
        status: Int? = null,
        tagIds: String? = null,
        isCharge: Boolean? = false,
        pageSize: Int = 10
    ): Await<ApiPagerResponse<WorksBean>> {
        // Every filter is optional. For example, worksList(1, artifactType = "ALL", tagIds = "0")
        // sends pageNum=1, pageSize=10 and the fixed sort, but no userId (0), no artifactType (not
        // IMAGE or VIDEO), no tagIds ("0" is excluded) and no charge (false).
        return RxHttp.get("melon-video/artifacts/v1/list")
            .apply {
                // apply keeps the builder chain while status is added only when non-null; a null
                // status leaves the list unfiltered by status.
                status?.let {
                    addQuery(
                        "status",
                        it
                    )
                }
            }
            .addQuery("pageNum", page)
            .addQuery("pageSize", pageSize)
            .addQuery("orderByColumn", "created_at")
            .addQuery("isAsc", "desc")
            .addQuery("reasonable", false)
            .addQuery("userId", userId, userId != 0L)
            .addQuery(
                "artifactType",
                checkArtifactType(artifactType),
                !checkArtifactType(artifactType).isNullOrBlank()
            )
            .addQuery("tagIds", tagIds, !tagIds.isNullOrBlank() && tagIds != "0" && tagIds != "-1")
            .addQuery("charge", true, isCharge == true)
            .toAwait(ListResponseParser(WorksBean::class.java))
    }

    // 只保留 IMAGE / VIDEO，其他类型不作为筛选条件
    private fun checkArtifactType(type: String?): String? {
        // The match is exact and case-sensitive, so "image" or " VIDEO" becomes null and the
        // artifactType filter is dropped.
        return when (type) {
            "IMAGE" -> type
            "VIDEO" -> type
            else -> null
        }
    }

    /**
     * 主界面热门推荐列表
     */
    fun getMainWorksList(): Await<ApiPagerResponse<WorksBean>> {
        // No paging or filter parameters are sent, so the size of the page is left to the server.
        return RxHttp.get("melon-video/recommend/v1/hot-list")
            .toAwait(ListResponseParser(WorksBean::class.java))
    }

    /**
     * 主界面推荐 取消标签
     */
    fun postMainWorksUnLike(ids: String): Await<Any> {
        // Several tags go in one ids string; the typed result is Any, so callers learn only
        // success or failure.
        return RxHttp.deleteForm("melon-video/recommend/v1/tag")
            .addQuery("ids", ids)
            .toAwaitApiResponse<Any>()
    }

    /**
     * 作品播放量
     */
    fun worksPlayAdd(id: String): Await<Int> {
        // Sent as PUT with the id in the query and no JSON fields. The returned Int is passed
        // through unchanged.
        return RxHttp.putJson("melon-video/artifacts/v1/artifact-play-times")
            .addQuery("id", id)
            .toAwaitApiResponse<Int>()
    }

    /**
     * 获取点赞用户列表
     */
    fun getWorksLikeUserList(userId: String): Await<ApiPagerResponse<WorksInfo>> {
        // Unlike worksList, userId is always sent, even when it is empty, and status is fixed at
        // 1.
        return RxHttp.get("melon-video/users/v1/like-list")
            .addQuery("status", 1)
            .addQuery("orderByColumn", "created_at")
            .addQuery("isAsc", "desc")
            .addQuery("reasonable", false)
            .addQuery("userId", userId)
            .toAwait(ListResponseParser(WorksInfo::class.java))
    }

    /**
     * 关注用户
     */
    fun followWorksLikedUsers(artifactId: String): Await<ApiPagerResponse<WorksBean>> {
        // Uses toAwait rather than toAwaitApiResponse, so the whole response body is parsed
        // straight into ApiPagerResponse.
        return RxHttp.postJson("melon-video/users/v1/follow")
            .add("artifactId", artifactId)
            .toAwait<ApiPagerResponse<WorksBean>>()
    }

    /**
     * 作品标签
     */
    fun worksLabelList(): Await<ApiPagerResponse<WorksLabelBean>> {
        // Only tags with status 0 are asked for; no paging parameters are added.
        return RxHttp.get("melon-video/tags/v1/list")
            .addQuery("status", 0)
            .toAwait(ListResponseParser(WorksLabelBean::class.java))
    }

    /**
     * 点赞 取消点赞作品
     */
    fun likeWorks(
        id: String,
        like: Boolean
    ): Await<Int> {
        // The same path serves both actions: like = true sends POST, false sends DELETE, each with
        // the id as a query.
        return if (like) {
            RxHttp.postJson("melon-video/artifacts/v1/like")
                .addQuery("id", id)
                .toAwaitApiResponse<Int>()
        } else {
            RxHttp.deleteForm("melon-video/artifacts/v1/like")
                .addQuery("id", id)
                .toAwaitApiResponse<Int>()
        }
    }

    fun commentWorks(
        userName: String, password: String
    ): Await<UserBean> {
        return RxHttp.postForm("")
            .addQuery("username", userName)
            .addQuery("password", password)
            .toAwaitApiResponse<UserBean>()
    }

    fun likeWorksComment(
        userName: String,
        password: String
    ): Await<Int> {
        return RxHttp.postForm("")
            .addQuery("username", userName)
            .addQuery("password", password)
            .toAwaitApiResponse<Int>()
    }

    /**
     * 作品评论列表
     */
    fun worksCommentList(userName: String, password: String): Await<ApiPagerResponse<WorksBean>> {
        return RxHttp.postForm("")
            .addQuery("username", userName)
            .addQuery("password", password)
            .toAwait<ApiPagerResponse<WorksBean>>()
    }

    /**
     * 搜索
     */
    fun searchWorks(
        search: String,
        page: Int,
        artifactType: String?,
        pageSize: Int = 10
    ): Await<ApiPagerResponse<WorksBean>> {
        // Unlike worksList, artifactType is not passed through checkArtifactType, so any non-blank
        // value becomes a filter. Status is fixed at 1 and searchValue is always sent, even when
        // empty.
        return RxHttp.get("melon-video/artifacts/v1/list")
            .addQuery("status", 1)
            .addQuery("orderByColumn", "created_at")
            .addQuery("isAsc", "desc")
            .addQuery("reasonable", false)
            .addQuery("pageNum", page)
            .addQuery("pageSize", pageSize)
            .addQuery(
                "artifactType",
                artifactType,
                !artifactType.isNullOrBlank()
            )
            .addQuery("searchValue", search)
            .toAwait(ListResponseParser(WorksBean::class.java))
    }

    /**
     * 热门
     */
    fun searchHot(sortBy: String): Await<ApiPagerResponse<SearchHotBean>> {
        // On a GET, add puts sortBy in the query. Paging is fixed at page 1 with 100 items, so
        // callers get at most one page of up to 100 entries.
        return RxHttp.get("melon-system/search/list")
            .add("sortBy", sortBy)
            .addQuery("pageNum", 1)
            .addQuery("pageSize", 100)
            .toAwait(ListResponseParser(SearchHotBean::class.java))
    }

    /**
     * 系统预设热搜词
     */
    fun searchHotPre(): Await<ApiPagerResponse<SearchHotPreBean>> {
        // No parameters; the whole result is parsed as a page of SearchHotPreBean.
        return RxHttp.get("melon-system/dict/data/getType")
            .toAwait(ListResponseParser(SearchHotPreBean::class.java))
    }

    /**
     * 举报
     */
    fun complaintWorks(
        reportedUserId: Long,
        artifactId: String,
        content: String
    ): Await<Int> {
        // The reporter id comes from AppLiveData.user.id when the request is built, not from a
        // parameter.
        return RxHttp.postJson("melon-video/report")
            .add("userId", AppLiveData.user.id)
            .add("reportedUserId", reportedUserId)
            .add("artifactId", artifactId)
            .add("content", content)
            .toAwaitApiResponse<Int>()
    }

    /**
     * 喜欢的作品列表
     */
    fun getLikedWorks(
        page: Int,
        userId: Long,
        pageSize: Int = 10
    ): Await<ApiPagerResponse<WorksBean>> {
        // As in worksList, a userId of 0 leaves out the userId filter. Status is fixed at 1.
        return RxHttp.get("melon-video/artifacts/v1/likedList")
            .addQuery("pageNum", page)
            .addQuery("status", 1)
            .addQuery("orderByColumn", "created_at")
            .addQuery("isAsc", "desc")
            .addQuery("reasonable", false)
            .addQuery("pageSize", pageSize)
            .addQuery("userId", userId, userId != 0L)
            .toAwait(ListResponseParser(WorksBean::class.java))
    }

    /**
     * 获取带水印的视频地址
     */
    fun getWithLogoWorks(
        artifactId: String
    ): Await<String> {
        // enc is read from AppLiveData when the request is built.
        return RxHttp.get("melon-video/artifacts/v1/video/address")
            .addQuery("id", artifactId)
            .addQuery("enc", AppLiveData.enc)
            .toAwaitApiResponse<String>()
    }

    /**
     * 作品购买
     */
    fun purchaseWork(
        artifactId: String
    ): Await<Int> {
        // Only the work id is sent, as a JSON field.
        return RxHttp.postJson("melon-video/art-purchase")
            .add("artifactId", artifactId)
            .toAwaitApiResponse<Int>()
    }
}
