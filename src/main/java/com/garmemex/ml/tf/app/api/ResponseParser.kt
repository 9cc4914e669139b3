/*
 * Parses a JSON reply as ApiResponse<T> with Gson and returns only its data field, so callers get
 * T directly. A code other than 200 becomes a ParseException carrying the code and message.
 */
package com.garmemex.ml.tf.app.api

import com.garmemex.ml.tf.data.response.ApiResponse
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.GsonUtil
import rxhttp.wrapper.utils.Utils
import java.lang.reflect.Type

/**
 * 解析 ApiResponse<T>，code 不为 200 时抛出 ParseException，否则返回 data
 */
class ResponseParser<T>(private val type: Type) : Parser<T> {

    override fun onParse(response: Response): T {
        val data: ApiResponse<T> =
            GsonUtil.fromJson(response.body!!.string(), Utils.parameterizedBy(ApiResponse::class, type))
        if (data.code != 200) throw ParseException(data.code.toString(), data.msg())
        return data.data
    }
}
