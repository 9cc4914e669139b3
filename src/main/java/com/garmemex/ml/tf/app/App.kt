/*
 * Sets up process-wide services when the application starts and acts as Coil's image loader
 * factory. onCreate first stores the context in appContext, because the lazy media cache reads it.
 * It then initialises MMKV, toasts, RxHttp on NetHttpClient's client, the LoadSir loading state,
 * Aria downloads, and the default refresh header and footer of every SmartRefreshLayout. The video
 * cache sits in the companion, so every player shares one instance, built the first time it is
 * used.
 */
package com.garmemex.ml.tf.app

import android.app.Application
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.arialyy.aria.core.Aria
import com.garmemex.ml.tf.app.api.NetHttpClient
import com.garmemex.ml.tf.app.widget.callback.LoadingCallback
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import java.io.File
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.coil.appImageLoader
import me.hgj.mvvmhelper.ext.KtxActivityLifecycleCallbacks
import me.hgj.mvvmhelper.loadsir.core.LoadSir
import rxhttp.RxHttpPlugins

class App : Application(), ImageLoaderFactory {

    companion object {
        /**
         * 视频播放缓存, 首次播放时创建
         */
        val cache: Cache by lazy {
            // Media3 allows only one SimpleCache per folder, so the lazy property keeps a single
            // instance for the process. The LRU evictor drops the least recently used media once
            // the folder passes 512 × 1024 × 1024 = 536,870,912 bytes.
            SimpleCache(
                File(appContext.cacheDir, "media"),
                LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024),
                StandaloneDatabaseProvider(appContext)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, since the lazy cache reads appContext whenever it is first
        // built.
        appContext = this
        registerActivityLifecycleCallbacks(KtxActivityLifecycleCallbacks)
        MMKV.initialize(this)
        ToastUtils.init(this)
        // Reading okHttpClient here builds it, so every RxHttp request goes through its
        // Authorization interceptor.
        RxHttpPlugins.init(NetHttpClient.okHttpClient)
        LoadSir.loadingCallback = LoadingCallback()
        Aria.init(this)
        // 列表默认的下拉刷新头和上拉加载尾
        // The header shows only while pulled: the home feed's header inset is larger than the header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            object : ClassicsHeader(context) {
                init { visibility = INVISIBLE }

                override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
                    super.onMoving(isDragging, percent, offset, height, maxDragHeight)
                    // Any positive offset shows the header; at offset 0, such as after it
                    // retracts, it hides again.
                    visibility = if (offset > 0) VISIBLE else INVISIBLE
                }
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    // Coil 的默认加载器也使用 appImageLoader
    override fun newImageLoader(): ImageLoader = appImageLoader
}
