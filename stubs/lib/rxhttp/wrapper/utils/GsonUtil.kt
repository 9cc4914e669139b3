// Stands in for RxHttp's GsonUtil: the Gson instance requests and replies go through.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {

    private val gson = Gson()

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    fun toJson(src: Any): String = gson.toJson(src)
}
