// Stands in for RxHttp's BaseRxHttp and the parser functions it generates from the app's parsers
// (ResponseParser: "ApiResponse" and "Response"; ListResponseParser: "ListResponse").
package rxhttp.wrapper.param

import com.garmemex.ml.tf.app.api.ListResponseParser
import com.garmemex.ml.tf.app.api.ResponseParser
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Response
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type

abstract class BaseRxHttp {

    abstract fun newCall(): Call

    /** Runs the call; a non-2xx status throws HttpStatusCodeException. */
    fun execute(): Response {
        val response = newCall().execute()
        if (!response.isSuccessful) response.use { throw HttpStatusCodeException(it.code) }
        return response
    }

    fun <T> toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
        override suspend fun await(): T = withContext(Dispatchers.IO) {
            execute().use { parser.onParse(it) }
        }
    }

    inline fun <reified T> toAwaitApiResponse(): Await<T> =
        toAwait(wrapResponseParser(object : TypeToken<T>() {}.type))

    inline fun <reified T> toAwaitListResponse(): Await<ApiPagerResponse<T>> =
        toAwait(ListResponseParser(object : TypeToken<T>() {}.type))

    companion object {
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
    }
}

// For callers that import it; the member above is the one that runs.
inline fun <reified T> BaseRxHttp.toAwaitApiResponse(): Await<T> = toAwaitApiResponse()
