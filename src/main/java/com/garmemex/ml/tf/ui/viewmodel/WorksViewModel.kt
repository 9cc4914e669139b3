/*
 * Holds the works screens' requests (feed pages, publishing, likes, complaints, purchase) as one
 * view model whose methods mostly wrap a request builder in rxHttpRequestCallBack and hand the
 * caller the resulting UnPeekLiveData. The companion keeps label selection in static fields, so
 * every instance and caller shares one selected list and one live data. labelList edits that list
 * and publishVideo reads it to build the label id string, so labels must be chosen before
 * publishing. The feed keeps its page number in pageMainWorks across calls.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.AppVersionBean
import com.garmemex.ml.tf.data.response.CooperationBean
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.data.response.WorksLabelBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.kunminx.linkage.bean.BaseGroupedItem.ItemInfo
import com.luck.picture.lib.entity.LocalMedia
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.msg
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.net.LoadingDialogEntity

class WorksViewModel : BaseViewModel() {

    companion object {
        /**
         * Static, so the selection outlives any single view model and is seen by every instance;
         * it stays null until the first instance's init runs.
         */
        var selLabelList: ArrayList<ItemInfo>? = null
        var selLabelLiveData: UnPeekLiveData<ItemInfo>? = null

        /**
         * Toggles a label in the shared list by id. Example: list holds id 3, bean id 3 unchecked,
         * so 3 is removed and the bean is posted. The same bean checked returns before posting
         * anything. A new id 7 checked is appended and posted.
         */
        fun labelList(bean: ItemInfo) {
            for (temp in selLabelList!!) {
                if (temp.id == bean.id) {
                    // Already selected and still checked: nothing to update
                    if (bean.check) {
                        return
                    }
                    // Removing inside the for loop is only safe because the loop breaks right
                    // after; iterating on would throw ConcurrentModificationException.
                    selLabelList!!.remove(temp)
                    break
                }
            }
            if (bean.check) {
                selLabelList!!.add(bean)
            }
            // Observers get the changed bean itself, not the list, so they must read selLabelList
            // for the full selection.
            selLabelLiveData?.value = bean
        }
    }

    /**
     * Companion fields are created only once; later instances reuse the existing list and live
     * data, keeping earlier selections.
     */
    init {
        if (selLabelList == null) {
            selLabelList = ArrayList()
        }
        if (selLabelLiveData == null) {
            selLabelLiveData = UnPeekLiveData()
        }
    }


    /**
     * Page number of the last feed request; it starts at 1 and is reset to 1 on refresh.
     */
    var pageMainWorks = 1
    val mainWorkListLoadEndLiveData = UnPeekLiveData<Boolean>()
    val mainWorkLiveData = UnPeekLiveData<ApiPagerResponse<WorksBean>>()

    fun getMainWorksList(
        isRefresh: Boolean,
        userId: Long = 0L,
        artifactType: String?,
        mSearchKey: String?,
        pageSize: Int = 10
    ) {
        if (isRefresh) {
            pageMainWorks = 1
        } else {
            pageMainWorks++
        }
        // The returned live data is discarded; getMainWorksListRequest is passed the view model
        // and isRefresh so the page result can be delivered from there.
        rxHttpRequestCallBack<Unit> {
            onRequest = getMainWorksListRequest(
                mSearchKey,
                artifactType,
                this@WorksViewModel,
                pageSize,
                userId,
                isRefresh
            )
            // A failed load-more gives its page back, so the next one asks for it again; the
            // screen gets the failure through onRequestError.
            onErrorMy = {
                if (!isRefresh) pageMainWorks--
            }
        }
    }


    fun publishWorksVideo(
        artifactDescription: String,
        videoPath: String,
        coverPath: String,
        isCharge: Boolean
    ): UnPeekLiveData<String> {
        var secondaryTypesStr = StringBuilder()
        // Joins the selected label ids with commas and no trailing comma. For example, ids 3 and 7
        // give "3,7".
        selLabelList!!.forEachIndexed { index, bean ->
            secondaryTypesStr.append(bean.id)
            if (index != selLabelList!!.lastIndex) {
                secondaryTypesStr.append(",")
            }
        }
        return rxHttpRequestCallBack {
            onRequest = publishWorksVideoRequest(
                artifactDescription,
                secondaryTypesStr,
                coverPath,
                isCharge,
                videoPath,
                this
            )
            loadingType = 1
            loadingMessage = getStringExt(R.string.upload_ing_video)
        }
    }

    fun publishWorksImg(
        artifactDescription: String,
        imgList: ArrayList<LocalMedia>
    ): UnPeekLiveData<String> {
        return rxHttpRequestCallBack {
            onRequest = publishWorksImgRequest(imgList, artifactDescription, this)
            loadingType = 1
            loadingMessage = getStringExt(R.string.upload_ing_img)
        }
    }

    fun worksLabelList(): UnPeekLiveData<ApiPagerResponse<WorksLabelBean>> {
        return rxHttpRequestCallBack {
            onRequest =
                worksLabelListRequest(this)
        }
    }

    //作品点赞
    fun likeWorks(workId: String, like: Boolean): UnPeekLiveData<Int> {
        return rxHttpRequestCallBack {
            onRequest =
                likeWorksRequest(this, workId, like)
            // A failed like still pushes 1 into iAwaitLiveData.
            onErrorMy = {
                iAwaitLiveData?.value = 1
            }
        }
    }

    //作品浏览量
    fun addPlayTimes(workId: String): UnPeekLiveData<Int> {
        return rxHttpRequestCallBack {
            onRequest =
                addPlayTimesRequest(this, workId)
            // The empty handler drops view-count failures silently, so nothing reaches the user.
            onError = {}
        }
    }

    //登录
    fun commentWorks(phoneNumber: String, password: String): UnPeekLiveData<UserBean> {
        return rxHttpRequestCallBack {
            onRequest =
                commentWorksRequest(this, phoneNumber, password)
        }
    }

    //评论
    fun worksCommentList(phoneNumber: String, password: String): UnPeekLiveData<ApiPagerResponse<WorksBean>> {
        return rxHttpRequestCallBack {
            onRequest =
                worksCommentListRequest(this, phoneNumber, password)
        }
    }

    //评论点赞
    fun likeWorksComment(phoneNumber: String, password: String): UnPeekLiveData<Int> {
        return rxHttpRequestCallBack {
            onRequest =
                likeWorksCommentRequest(this, phoneNumber, password)
        }
    }

    //作品投诉
    fun complaintWorks(
        reportedUserId: Long,
        artifactId: String,
        content: String
    ): UnPeekLiveData<Int> {
        return rxHttpRequestCallBack {
            onRequest =
                complaintWorksRequest(this, reportedUserId, artifactId, content)
            // A "409" requestCode is set together with an onError that shows the
            // repeated-complaint toast.
            requestCode = "409"
            onError = {
                ToastUtils.show(R.string.tips_works_complaint_repeat)
            }
        }
    }


    fun getWithLogoWorks(artifactId: String): UnPeekLiveData<String> {
        return rxHttpRequestCallBack {
            onRequest =
                getWithLogoWorksRequest(this, artifactId)
            // Download failures show a fixed toast rather than the server message.
            onErrorMy = {
                ToastUtils.show(R.string.get_download_fail)
            }
        }
    }

    //作品取消收藏
    fun getMainWorksUnLike(worksBean: WorksBean): UnPeekLiveData<Any> {
        return rxHttpRequestCallBack {
            onRequest =
                getMainWorksUnLikeRequest(this, worksBean)
        }
    }

    //购买作品
    fun purchaseWork(artifactId: String): UnPeekLiveData<Int> {
        return rxHttpRequestCallBack {
            onRequest =
                purchaseWorkRequest(artifactId, this)
            loadingType = 1
            loadingMessage = getStringExt(R.string.purchasing_title)
            requestCode = "melon-video/art-purchase"
            // On failure, the server message is toasted, and a LoadingDialogEntity with false is
            // posted whose code repeats the requestCode string above, so the two strings must
            // change together.
            onError = {
                ToastUtils.show(it.msg)
                loadingChange.loading.value = LoadingDialogEntity(
                    1,
                    getStringExt(R.string.purchasing_title),
                    false,
                    "melon-video/art-purchase"
                )
            }
        }
    }

    var mCooperationBean: ApiPagerResponse<CooperationBean>? = null


    fun getCooperationBean(): UnPeekLiveData<AppVersionBean> {
        // Two requests start here. The first one's result is not returned, and only the second
        // one's live data reaches the caller.
        rxHttpRequest {
            onRequest = getCooperationBeanRequest(this@WorksViewModel)
        }
        return rxHttpRequestCallBack {
            onRequest =
                getCooperationBeanCallBackRequest(this)
        }
    }

}
