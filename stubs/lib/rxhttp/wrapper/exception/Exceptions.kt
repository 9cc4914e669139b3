// Stand in for RxHttp's ParseException (envelope code) and HttpStatusCodeException (non-2xx status).
package rxhttp.wrapper.exception

import java.io.IOException

class ParseException(val errorCode: String, message: String?) : IOException(message)

class HttpStatusCodeException(val statusCode: Int) : IOException("HTTP $statusCode")
