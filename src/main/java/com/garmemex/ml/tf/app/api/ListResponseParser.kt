/*
 * Parses a paged JSON reply into ApiPagerResponse<T> with Gson and keeps the whole page envelope
 * rather than unwrapping data. Any code other than 200 becomes a ParseException.
 */
package com.garmemex.ml.tf.app.api

import com.garmemex.ml.tf.data.response.ApiPagerResponse
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.GsonUtil
import rxhttp.wrapper.utils.Utils
import java.lang.reflect.Type

/**
 * 解析分页列表 ApiPagerResponse<T>，code 不为 200 时抛出 ParseException
 */
class ListResponseParser<T>(private val type: Type) : Parser<ApiPagerResponse<T>> {

    /**
     * Lets callers pass a plain class, which is used as the item type inside ApiPagerResponse.
     */
    constructor(clazz: Class<T>) : this(clazz as Type)

    override fun onParse(response: Response): ApiPagerResponse<T> {
        val data: ApiPagerResponse<T> =
            GsonUtil.fromJson(response.body!!.string(), Utils.parameterizedBy(ApiPagerResponse::class, type))
        // The code becomes the exception's error code as text; for example, code 401 gives
        // ParseException("401", msg()).
        if (data.code != 200) throw ParseException(data.code.toString(), data.msg())
        return data
    }
}
