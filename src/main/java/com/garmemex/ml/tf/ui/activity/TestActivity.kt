/*
 * Downloads one remote file into the download directory on an IO coroutine as soon as the screen's
 * view is set up, then passes the saved file's path to AESDecryption.decryptList. There is no UI
 * logic beyond starting this work.
 */
package com.garmemex.ml.tf.ui.activity

import android.os.Bundle
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.util.AESDecryption
import com.garmemex.ml.tf.databinding.ActivityTestBinding
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.pathDownload
import me.hgj.mvvmhelper.ext.scopeIO
import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.RxHttp

class TestActivity : BaseActivity<BaseViewModel, ActivityTestBinding>(){
    override fun initView(savedInstanceState: Bundle?) {
        // scopeIO runs the suspend download off the main thread, so the network and file work do
        // not block initView.
        scopeIO {
            down()
        }
    }

    private suspend fun down(){
        RxHttp.get("https://media.example/CXO09LfbQuiN12hl6GhvWg/video-0.ts?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=YOUR_ACCESS_KEY_ID%2F20240627%2Fap-east-1%2Fs3%2Faws4_request&X-Amz-Date=20240627T144103Z&X-Amz-Expires=86400&X-Amz-SignedHeaders=host&X-Amz-Signature=YOUR_SIGNATURE")
            .toDownloadFlow(pathDownload + "adc.ts").collect {
                AESDecryption.decryptList(arrayListOf(pathDownload + "adc.ts"))
            }
    }
}
