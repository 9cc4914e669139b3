/*
 * A centered login dialog: initPre clears the saved user and sets the view model and layout
 * values, and initEvent wires closing, switching to registration and submitting. Submitting checks
 * both fields and asks the view model to log in. On a result it stores the user, posts a login
 * event and closes. Every dismiss also tells the host activity to hide its dialog fragment and
 * resets the go-to-login-or-register flag.
 */
package com.garmemex.ml.tf.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.databinding.DialogLoginBinding
import com.garmemex.ml.tf.ui.viewmodel.LoginViewModel
import me.hgj.mvvmhelper.base.BaseDialogFragment
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.isAlphabetic
import me.hgj.mvvmhelper.ext.isNumeric
import me.hgj.mvvmhelper.ext.textStringTrim

class LoginDialog : BaseDialogFragment<DialogLoginBinding>() {

    private val viewModel = LoginViewModel()

    override fun initPre() {
        AppLiveData.clearUser()
        initViewModel(viewModel)
        mGravity = Gravity.CENTER
        height = 380
        marginHorizontal = 50
    }
    override fun initViewBind(inflater: LayoutInflater): DialogLoginBinding {
        return DialogLoginBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun initEvent() {

        mBind.ivClose.clickNoRepeat {
            dismiss()
        }

        // The host activity must be a BaseActivity; any other host makes this cast throw.
        mBind.tvDialogToRegister.clickNoRepeat {
            (requireActivity() as BaseActivity<*, *>).showRegister()
        }

        mBind.tvDialogConfirm.clickNoRepeat{
            val account = mBind.etAccount.textStringTrim()
            val pwd = mBind.etPwd.textStringTrim()
            // Both fields are trimmed first and need at least 6 characters that are neither all
            // digits nor all letters, so 123456 and abcdef are rejected.
            if (account.length<6||account.isNumeric()||account.isAlphabetic()){
                 ToastUtils.show(R.string.rule_account_tips)
                 return@clickNoRepeat
            }
            if (pwd.length<6||pwd.isNumeric()||pwd.isAlphabetic()){
                ToastUtils.show(R.string.rule_pwd_tips)
                return@clickNoRepeat
            }
            // Observed with the dialog's lifecycle, so a dialog closed before the answer arrives
            // is left alone. A null result from loginCallBack means nothing is observed. On a
            // result, the user is saved, a login event is posted, and the dialog closes.
            viewModel.loginCallBack(account, pwd)?.observe(this){

                    AppLiveData.saveUser(it)
                    AppLiveData.loginEvent.postValue(true)
                    dismiss()

            }
        }

    }

    override fun initData() {

    }

    override fun initLiveData() {

    }

    override fun dismiss() {
        super.dismiss()
        (requireActivity() as BaseActivity<*, *>).hideDialogFragment()
        // Runs after super.dismiss; requireActivity throws if the fragment is no longer attached,
        // and value is set synchronously, so this must run on the main thread.
        AppLiveData.isGoLoginOrRegisterEvent.value=false
    }

}
