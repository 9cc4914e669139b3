/*
 * Shows one web page in a WebView. newInstance stores the URL under the key data_ad, initPreView
 * copies it into mUrl, and initView configures the view and loads it, so the URL must be read
 * before initView runs. Links followed inside the page open in the same WebView.
 */
package com.garmemex.ml.tf.ui.fragment

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garmemex.ml.tf.app.base.BaseFragment
import com.garmemex.ml.tf.databinding.FragmentWebBinding
import com.garmemex.ml.tf.ui.viewmodel.MainViewModel

class WebFragment : BaseFragment<MainViewModel, FragmentWebBinding>() {

    /**
     * Stays empty when the fragment was created without a data_ad argument.
     */
    private var mUrl: String = ""

    override fun initPreView() {
        super.initPreView()
        mUrl = arguments?.getString("data_ad") ?: ""
    }

    override fun initEvent() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.apply {
            webView.settings.apply {
                //支持javascript
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = false //不允许弹出窗口
                //开启对window.localStorage 的支持
                domStorageEnabled = true
                loadWithOverviewMode = true
                //自适应屏幕
                useWideViewPort = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            WebView.setWebContentsDebuggingEnabled(true)
            webView.webViewClient = object : WebViewClient() {
                // Every navigation is loaded again in this view, and returning true tells WebView
                // the request was handled, so no other app is asked to open it.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    view?.loadUrl(request?.url.toString())
                    return true
                }
            }
            webView.loadUrl(mUrl)
        }
    }

    override fun initLiveData() {
    }

    companion object {
        fun newInstance(webURL: String): WebFragment {
            val fragment = WebFragment()
            val bundle = Bundle()
            // The key has to match the one read in initPreView.
            bundle.putString("data_ad", webURL)
            fragment.arguments = bundle
            return fragment
        }
    }


}
