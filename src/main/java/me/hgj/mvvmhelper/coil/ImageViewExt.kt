/*
 * Provides image loading helpers for ImageView and Activity built on Coil. A shared OkHttpClient
 * and a shared ImageLoader are each created on first access and cached in private nullable fields,
 * and the loader reuses that client. Each helper builds an ImageRequest for the view and enqueues
 * it. Activity.load and loadMy use the shared loader, while loadCircleBorder, loadUserAvatar and
 * loadGif use Coil's default loader for the context. loadVideoFrame goes through loadMy, and the
 * two avatar helpers apply CircleBorderTransformation.
 */
package me.hgj.mvvmhelper.coil

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.request.repeatCount
import coil.request.videoFrameMicros
import coil.request.videoFrameMillis
import coil.target.Target
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.base.appContext
import okhttp3.OkHttpClient

fun bitmapConfig(bitmap: Bitmap): Bitmap.Config = bitmap.config

private var pImgOkHttpClient: OkHttpClient? = null

val trustAllCertificates: Array<TrustManager> = arrayOf(object : X509TrustManager {
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
})

/**
 * 获取BaseApp全局imgOkHttpClient
 */
val imgOkHttpClient: OkHttpClient
    get() {
        // The client is built once on the first read, and later reads return the same instance.
        if (pImgOkHttpClient == null) {
            // Connect, read and write each time out after 10 seconds.
            pImgOkHttpClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build()
        }
        return pImgOkHttpClient!!
    }
private var pAppImageLoader: ImageLoader? = null

/**
 * 获取BaseApp全局图片加载器（默认支持Gif）
 */
val appImageLoader: ImageLoader
    get() {
        if (pAppImageLoader == null) {
            pAppImageLoader = ImageLoader.Builder(appContext)
                .components {
                    // From API 28 (P), the platform ImageDecoder decodes animated images; older
                    // versions fall back to Coil's GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .okHttpClient(imgOkHttpClient)
                .build()
        }
        return pAppImageLoader!!
    }

fun Activity.load(imageView: ImageView, any: Any?) {
    // A null source starts no request.
    any?.let {
        val request = ImageRequest.Builder(this).data(it).target(object : Target {
            override fun onStart(placeholder: Drawable?) {

            }

            override fun onError(error: Drawable?) {
            }

            // Only success changes the view; start and error leave it as it is.
            override fun onSuccess(result: Drawable) {
                imageView.setImageDrawable(result)
            }
        })
            .build()
        appImageLoader.enqueue(request)
    }
}

/**
 * 加载网络图片
 */
fun ImageView.loadMy(
    url: Any?,
    onSuc: () -> Unit = {},
    onError: () -> Unit = {},
    mBuilder: (ImageRequest.Builder.() -> Unit) = {}
) = this.apply {
    // The first call stores the view's original scale type in its tag, so later calls keep that
    // first value.
    if (this.tag == null) {
        this.tag = this.scaleType
    }
    // CENTER_INSIDE stays in effect while the placeholder or error image is shown.
    this.scaleType = ImageView.ScaleType.CENTER_INSIDE
    val imageLoader = appImageLoader
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
            // A view with no image shows ic_cover; otherwise its current drawable serves as both
            // placeholder and error image, so the old picture stays visible.
            if (drawable == null) {
                placeholder(R.drawable.ic_cover)
                error(R.drawable.ic_cover)
            } else {
                placeholder(drawable!!)
                error(drawable!!)
            }
        }.listener(object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {}
            override fun onCancel(request: ImageRequest) {}
            override fun onError(request: ImageRequest, result: ErrorResult) {
                // On failure the view remains CENTER_INSIDE for the error image.
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                onError()
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                // On success the scale type saved in the tag is restored.
                scaleType = tag as ImageView.ScaleType
                onSuc()
            }
        })
        .apply(mBuilder)
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadCircleBorder(
    url: Any?,
    dp: Int = 0,
    color: Int = 0,
    mBuilder: ImageRequest.Builder.() -> Unit = {}
) {
    val imageLoader = Coil.imageLoader(context)
    // The dp value becomes the stroke width in pixels without conversion. The default color of 0
    // draws a fully transparent ring.
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(true)
        .transformations(CircleBorderTransformation(dp, color))
        .apply(mBuilder)
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadUserAvatar(url: Any?, dp: Int = 3, color: Int = Color.parseColor("#404040")) {
    // A null url shows the default avatar resource and sends no request.
    if (url == null) {
        this.setImageResource(R.drawable.ic_avatar_default)
        return
    }
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .transformations(CircleBorderTransformation(dp, color))
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadVideoFrame(any: Any) {
    // Routing through loadMy gives video frames the same placeholder and scale type handling.
    this.loadMy(any, mBuilder = {
        decoderFactory { result, options, _ ->
            options.parameters.videoFrameMicros()
            // Each request decodes with VideoFrameDecoder, and videoFrameMillis(1000) asks for the
            // frame at one second.
            VideoFrameDecoder(result.source, options)
        }.videoFrameMillis(1000)
    })
}

/**
 * 加载Gif图片
 */
fun ImageView.loadGif(
    any: Any,
    onSuc: () -> Unit = {},
    onError: () -> Unit = {},
    mBuilder: (ImageRequest.Builder.() -> Unit) = {}
): ImageView {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(any)
        .target(this)
        .apply {
            // GifDecoder is used on every API level, which differs from the shared loader's choice
            // by version.
            decoderFactory { result, options, _ ->
                options.parameters.repeatCount()
                GifDecoder(result.source, options)
            }.build()
        }
        .listener(onSuccess = { _, _ -> onSuc() }, onError = { _, _ -> onError() })
        .apply(mBuilder)
        .build()
    imageLoader.enqueue(request)
    // The view is returned so calls can be chained.
    return this
}
