/*
 * Shows a centered registration dialog that checks the account, password and confirmation locally,
 * then calls register and login on its own LoginViewModel. A failed check shows a toast and
 * returns from the click handler early, so nothing is sent. On success the login result is saved
 * through AppLiveData, a login event is posted, and the dialog closes. The overridden dismiss runs
 * on every close, including the close button, so it also tells the hosting BaseActivity to hide
 * its dialog and resets the go-login flag.
 */
package com.garmemex.ml.tf.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.databinding.DialogRegisterBinding
import com.garmemex.ml.tf.ui.viewmodel.LoginViewModel
import me.hgj.mvvmhelper.base.BaseDialogFragment
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.isAlphabetic
import me.hgj.mvvmhelper.ext.isNumeric
import me.hgj.mvvmhelper.ext.textStringTrim

//账号注册弹框
class RegisterDialog: BaseDialogFragment<DialogRegisterBinding>() {

    /**
     * Built directly by the dialog rather than taken from a provider, so each dialog instance has
     * its own view model, which initPre hands to initViewModel.
     */
    private val viewModel = LoginViewModel()

    override fun initPre() {
        initViewModel(viewModel)
        mGravity = Gravity.CENTER
        height = 380
        marginHorizontal = 50
    }

    override fun initViewBind(inflater: LayoutInflater): DialogRegisterBinding {
        return DialogRegisterBinding.inflate(inflater)
    }

    override fun initView() {
    }

    override fun initEvent() {
        mBind.ivClose.clickNoRepeat {
            dismiss()
        }

        //去登录
        mBind.tvDialogToLogin.clickNoRepeat {
            (requireActivity() as BaseActivity<*, *>).showLogin()
        }

        //注册
        mBind.tvDialogConfirm.clickNoRepeat {
            // Input is trimmed before the rule check, so spaces don't count toward six: "abc123"
            // passes, "123456" and "abcdef" fail, "ab1" fails on length.
            val account = mBind.etAccount.textStringTrim()
            //账号规则 最少6位,不能是纯数字,纯字母
            if (account.length < 6 || account.isNumeric() || account.isAlphabetic()){
                ToastUtils.show(R.string.rule_account_tips)
                return@clickNoRepeat
            }

            val pwd = mBind.etPwd.textStringTrim()
            val pwdConfirm = mBind.etPwdConfirm.textStringTrim()

            //密码规则 最少6位,不能是纯数字,纯字母
            if (pwd.length < 6 || pwd.isNumeric() || pwd.isAlphabetic()){
                ToastUtils.show(R.string.rule_pwd_tips)
                return@clickNoRepeat
            }

            if (pwd != pwdConfirm){
                ToastUtils.show(R.string.rule_pwd_confirm_error)
                return@clickNoRepeat
            }

            // Login runs only after the registration result is emitted, reusing the same account
            // and password; both observers are tied to the dialog's lifecycle, so a dialog closed
            // before the answers arrive is left alone.
            viewModel.register(account,pwd,pwdConfirm)?.observe(this){
                viewModel.loginCallBack(account,pwd)?.observe(this){
                    ToastUtils.show(R.string.login_suc)
                    // The value saved here is the login result.
                    AppLiveData.saveUser(it)
                    AppLiveData.loginEvent.postValue(true)
                    dismiss()
                }
            }
        }
    }

    override fun initLiveData() {
    }

    override fun initData() {
    }

    override fun dismiss() {
        super.dismiss()
        (requireActivity() as BaseActivity<*, *>).hideDialogFragment()
        // Set with value, not postValue, so the flag is already false when dismiss returns.
        AppLiveData.isGoLoginOrRegisterEvent.value = false
    }
}
