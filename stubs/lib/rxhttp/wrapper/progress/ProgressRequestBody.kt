// Stands in for RxHttp's ProgressRequestBody: sends requestBody and reports the bytes written.
package rxhttp.wrapper.progress

import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.callback.ProgressCallbackHelper

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val callback: ProgressCallbackHelper
) : RequestBody() {

    override fun contentType() = requestBody.contentType()

    override fun contentLength() = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val totalSize = contentLength()
        var currentSize = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                currentSize += byteCount
                callback.onProgress(currentSize, totalSize)
            }
        }.buffer()
        requestBody.writeTo(counting)
        counting.flush()
    }
}
