// Stands in for RxHttp's ProgressCallbackHelper: reports (currentSize, totalSize, speed in bytes/s)
// at most once per minPeriod ms, and always at the end.
package rxhttp.wrapper.callback

class ProgressCallbackHelper(
    private val minPeriod: Int,
    private val callback: (currentSize: Long, totalSize: Long, speed: Long) -> Unit
) {
    private var lastTime = System.currentTimeMillis()
    private var lastSize = 0L

    fun onProgress(currentSize: Long, totalSize: Long) {
        val now = System.currentTimeMillis()
        if (now - lastTime < minPeriod && currentSize != totalSize) return
        val speed = (currentSize - lastSize) * 1000 / maxOf(now - lastTime, 1)
        lastTime = now
        lastSize = currentSize
        callback(currentSize, totalSize, speed)
    }
}
