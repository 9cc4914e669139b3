/*
 * Base for screens that inflates a title bar and keeps its toolbar, styles the status bar around
 * it, and tracks one plain Dialog and one login-or-register dialog fragment. Showing either kind
 * first dismisses the tracked one, so each field points at what is on screen. A 401 request error
 * opens the login dialog instead of the default handling. On resume, a logged-in user has any
 * leftover login or register dialog dismissed.
 */
package com.garmemex.ml.tf.app.base

import android.app.Dialog
import android.view.View
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBinding
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.widget.CustomToolBar
import com.garmemex.ml.tf.ui.dialog.LoginDialog
import com.garmemex.ml.tf.ui.dialog.RegisterDialog
import me.hgj.mvvmhelper.base.BaseDialogFragment
import me.hgj.mvvmhelper.base.BaseVBActivity
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.immersive
import me.hgj.mvvmhelper.ext.statusPadding
import me.hgj.mvvmhelper.net.LoadStatusEntity

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVBActivity<VM, VB>() {

    lateinit var mToolbar: CustomToolBar
    /**
     * Lets showLogin tell whether login is already open, and lets hideDialogFragment dismiss
     * whichever dialog is held.
     */
    open var loginOrRegisterDialog: BaseDialogFragment<*>? = null
    var mDialog: Dialog? = null

    override fun getTitleBarView(): View {
        val view = View.inflate(this, R.layout.layout_titlebar_view, null)
        // initImmersionBar reads this lateinit field, so it throws if it runs with showToolBar
        // true before the title bar is inflated here.
        mToolbar = view.findViewById(R.id.customToolBar)
        mToolbar.setOnClickRight {
            onClickToolBarRight()
        }
        return view
    }

    override fun onResume() {
        // Closes a leftover login or register dialog once a stored user has a nonzero id, for
        // example after logging in on another screen; the empty lambda ignores the logged-out
        // case.
        AppLiveData.ifLoginOrNot({ hideDialogFragment() }, { })
        super.onResume()
    }


    override fun initImmersionBar() {
        if (showToolBar()) {
            immersive(mToolbar, showToolBarDark())
            mToolbar.statusPadding()
        }
    }

    open fun onClickToolBarRight() {

    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Comparing the text matches code 401 whatever numeric type errorCode has.
        if (loadStatus.errorCode.toString() == "401") {
            showLogin()
        } else {
            super.onRequestError(loadStatus)
        }
    }

    // Default theme is the app's dialog style resource
    fun showDialog(
        @StyleRes themeResId: Int = R.style.commonDialogTheme,
        myDialog: Dialog.() -> Unit
    ) {
        // Dismissing first means mDialog only ever refers to the dialog just shown.
        hideDialog()
        val dialog = Dialog(this, themeResId)
        myDialog.invoke(dialog)
        mDialog = dialog
        mDialog!!.show()
    }

    fun showDialog(dialog: Dialog) {
        hideDialog()
        mDialog = dialog
        mDialog!!.show()
    }

    fun hideDialog() {
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
        mDialog = null
    }

    fun hideDialogFragment() {
        if (loginOrRegisterDialog != null) {
            if (loginOrRegisterDialog!!.isAdded) {
                // dismissNow runs only while the fragment is added, and the reference is cleared
                // either way.
                loginOrRegisterDialog?.dismissNow()
            }
        }
        loginOrRegisterDialog = null
    }


    open fun showLogin() {
        dismissLoadingExt()
        // Repeated 401 responses return here instead of stacking a second login dialog, but an
        // open register dialog is replaced.
        if (loginOrRegisterDialog is LoginDialog) {
            return
        }
        try {
            hideDialogFragment()
        } finally {
            loginOrRegisterDialog = LoginDialog()
            loginOrRegisterDialog!!.show(supportFragmentManager, null)
            //isGoLoginOrRegisterEvent发送消息
            AppLiveData.isGoLoginOrRegisterEvent.value = true
        }
    }

    fun showRegister() {
        dismissLoadingExt()
        try {
            hideDialogFragment()
        } finally {
            loginOrRegisterDialog = RegisterDialog()
            loginOrRegisterDialog!!.show(supportFragmentManager, null)
            //isGoLoginOrRegisterEvent发送消息
            AppLiveData.isGoLoginOrRegisterEvent.value = true
        }

    }

}
