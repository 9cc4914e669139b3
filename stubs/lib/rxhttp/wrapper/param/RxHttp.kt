// Stands in for RxHttp's generated RxHttp / RxHttpFormParam builders: only the calls this app makes.
// Relative urls resolve against the app's default domain, BuildConfig.DEV_URL.
package rxhttp.wrapper.param

import com.garmemex.ml.tf.BuildConfig
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.utils.GsonUtil
import java.io.File
import java.net.URLConnection

/**
 * The library generates RxHttpFormParam as its own builder type, but here it is this same class.
 * So builders from postJson, putJson or deleteJson also accept addFile and addPart, and
 * requestBody leaves those parts out of the JSON body.
 */
typealias RxHttpFormParam = RxHttp

class RxHttp private constructor(
    private val method: String,
    url: String,
    private val json: Boolean = false
) : BaseRxHttp() {

    private val httpUrl = BuildConfig.DEV_URL.toHttpUrl().resolve(url)!!.newBuilder()
    private val headers = Headers.Builder()
    private val params = LinkedHashMap<String, Any>()
    private val parts = ArrayList<MultipartBody.Part>()
    private var body: RequestBody? = null
    private var okClient: OkHttpClient? = null

    /** A query parameter on GET, else a form field or a JSON key. */
    fun add(key: String, value: Any) = apply {
        if (method == "GET") addQuery(key, value) else params[key] = value
    }

    fun addQuery(key: String, value: Any?, isAdd: Boolean = true) = apply {
        if (isAdd) httpUrl.addQueryParameter(key, value?.toString())
    }

    fun addHeader(key: String, value: String) = apply { headers.add(key, value) }

    fun addPart(part: MultipartBody.Part) = apply { parts.add(part) }

    fun addFile(key: String, path: String) = apply {
        val file = File(path)
        val type = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
        parts.add(MultipartBody.Part.createFormData(key, file.name, file.asRequestBody(type)))
    }

    fun setBody(body: RequestBody) = apply { this.body = body }

    fun setOkClient(client: OkHttpClient) = apply { okClient = client }

    override fun newCall() = (okClient ?: RxHttpPlugins.okHttpClient).newCall(
        Request.Builder().url(httpUrl.build()).headers(headers.build()).method(method, requestBody()).build()
    )

    private fun requestBody(): RequestBody? = when {
        method == "GET" -> null
        body != null -> body
        json -> GsonUtil.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        parts.isEmpty() -> FormBody.Builder().apply { params.forEach { add(it.key, it.value.toString()) } }.build()
        else -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            params.forEach { addFormDataPart(it.key, it.value.toString()) }
            parts.forEach { addPart(it) }
        }.build()
    }

    companion object {
        fun get(url: String) = RxHttp("GET", url)
        fun postForm(url: String) = RxHttp("POST", url)
        fun putForm(url: String) = RxHttp("PUT", url)
        fun deleteForm(url: String) = RxHttp("DELETE", url)
        fun postJson(url: String) = RxHttp("POST", url, true)
        fun putJson(url: String) = RxHttp("PUT", url, true)
        fun deleteJson(url: String) = RxHttp("DELETE", url, true)
        fun postBody(url: String) = RxHttp("POST", url)
    }
}
