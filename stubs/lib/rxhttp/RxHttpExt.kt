// Stands in for RxHttp's toAwait<T>() and toDownloadFlow(path) extensions.
package rxhttp

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okio.buffer
import okio.sink
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.GsonUtil
import java.io.File

/** The whole body parsed with Gson as T. */
inline fun <reified T> BaseRxHttp.toAwait(): Await<T> {
    val type = object : TypeToken<T>() {}.type
    return toAwait(Parser { GsonUtil.fromJson(it.body!!.string(), type) })
}

/** Streams the body to destPath, then emits destPath once. */
fun BaseRxHttp.toDownloadFlow(destPath: String): Flow<String> = flow {
    execute().use { response ->
        File(destPath).apply { parentFile?.mkdirs() }.sink().buffer().use { it.writeAll(response.body!!.source()) }
    }
    emit(destPath)
}.flowOn(Dispatchers.IO)
