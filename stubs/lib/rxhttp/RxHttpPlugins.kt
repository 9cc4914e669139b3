// Stands in for RxHttp's RxHttpPlugins: only init(client), the client every request uses by default.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {

    var okHttpClient = OkHttpClient()
        private set

    fun init(client: OkHttpClient) {
        okHttpClient = client
    }
}
