/*
 * Shows an ad's link in a WebView under a toolbar titled with the ad. initPreView reads the ad
 * from the "data_ad" extra and turns its link into mUrl, so it must run before initView configures
 * the WebView and loads that URL. initEvent makes the toolbar back button step back through the
 * page history before closing the screen.
 */
package com.garmemex.ml.tf.ui.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.data.response.AdBean
import com.garmemex.ml.tf.databinding.ActivityWebBinding
import com.garmemex.ml.tf.ui.viewmodel.MsgViewModel
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.getCurrentActivity
import me.hgj.mvvmhelper.ext.toStartActivity

class WebActivity : BaseActivity<MsgViewModel, ActivityWebBinding>() {
    private var adBean: AdBean? = null
    /**
     * Stays empty when the intent carries no ad; initView then loads nothing.
     */
    private var mUrl = ""

    override fun initPreView() {
        super.initPreView()
        adBean = intent.getParcelableExtra("data_ad")
        adBean?.let {
            mUrl =
                if (it.link.startsWith("http://") || it.link.startsWith("https://"))
                    it.link
                else
                    "https://${it.link}"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // WebView 配置
        mBind.webView.settings.javaScriptEnabled = true // js支持
        mBind.webView.settings.javaScriptCanOpenWindowsAutomatically = false
        mBind.webView.settings.domStorageEnabled = true // 支持web本地存储
        mBind.webView.settings.loadWithOverviewMode = true // 缩放页面以适应屏幕宽度
        mBind.webView.settings.useWideViewPort = true
        mBind.webView.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 兼容模式下允许部分混合内容
        // Remote debugging of page contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        mBind.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Loading the URL here and returning true keeps every link inside this WebView.
                view?.loadUrl(request?.url.toString())
                return true
            }
        }
        adBean?.let {
            mToolbar.initBack(it.title)
            mBind.webView.loadUrl(mUrl)
        }
    }

    override fun showToolBar() = true

    override fun initEvent() {
        // 左部分
        mToolbar.leftLay.clickNoRepeat {
            // Goes back one page while there is page history, and only then closes the screen.
            if (mBind.webView.canGoBack()) {
                mBind.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun initLiveData() {}

    companion object {
        fun startAd(adBean: AdBean) {
            // Starts MainActivity first, then this screen, and calls finish on whatever
            // getCurrentActivity returns.
            toStartActivity(MainActivity::class.java)
            Intent(getCurrentActivity(), WebActivity::class.java).apply {
                putExtra("data_ad", adBean)
                getCurrentActivity()?.startActivity(this)
                getCurrentActivity()?.finish()
            }
        }
    }
}
