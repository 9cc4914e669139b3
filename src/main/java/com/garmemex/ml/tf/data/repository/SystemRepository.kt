/*
 * Reads system data: the cooperation list, app version info and startup ads. Each function only
 * builds the request and returns an awaitable for it.
 */
package com.garmemex.ml.tf.data.repository

import com.garmemex.ml.tf.data.response.AdBean
import com.garmemex.ml.tf.data.response.AppVersionBean
import com.garmemex.ml.tf.data.response.CooperationBean
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object SystemRepository {

    /**
     * 获取商务合作
     * */
    fun getBusinessCooperation() = RxHttp.get("melon-system/cooperate/list")
        .toAwaitListResponse<CooperationBean>()

    /**
     * 获取版本信息
     */
    fun getAppVersion(): Await<AppVersionBean> {
        // The terminal query value is fixed, and the reply is parsed into one AppVersionBean.
        return RxHttp.get("melon-system/version/1")
            .addQuery("terminal", 1)
            .toAwaitApiResponse()
    }

    /**
     * 查询广告
     * 打开app开屏
     * */
    fun getAdList() = RxHttp.get("melon-system/ads/list")
        .addQuery("type", "APP_STARTUP")
        .addQuery("status", 0)
        .toAwaitListResponse<AdBean>()
}
