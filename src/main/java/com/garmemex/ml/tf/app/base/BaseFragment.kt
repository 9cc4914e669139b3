/*
 * Fragment base that hands 401 request errors to a BaseActivity host, which opens its login
 * dialog; other errors get the default handling.
 */
package com.garmemex.ml.tf.app.base

import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.base.BaseVbFragment
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVbFragment<VM, VB>() {

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        if (loadStatus.errorCode.toString() == "401") {
            // If the host is not a BaseActivity, a 401 error is dropped without any handling.
            if (requireActivity() is BaseActivity<*, *>) {
                (requireActivity() as BaseActivity<*, *>).onRequestError(loadStatus)
            }
        } else {
            super.onRequestError(loadStatus)
        }
    }



    fun mActivity() = requireActivity() as BaseActivity<*, *>

}
