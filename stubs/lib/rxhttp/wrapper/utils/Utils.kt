// Stands in for RxHttp's Utils: only parameterizedBy (primitive arguments are boxed).
package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass

object Utils {

    fun parameterizedBy(rawType: KClass<*>, vararg actualTypeArguments: Type): Type =
        TypeToken.getParameterized(
            rawType.java,
            *actualTypeArguments.map { (it as? Class<*>)?.kotlin?.javaObjectType ?: it }.toTypedArray()
        ).type
}
