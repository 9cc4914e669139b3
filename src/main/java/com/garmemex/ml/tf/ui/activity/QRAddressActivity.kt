/*
 * Shows where to send a deposit. The view model's financeQR LiveData fills the payment address,
 * shown in two text views, and its QR image, while AppLiveData.financeTelegram fills the contact
 * line. Tapping the address copies it, and tapping the contact line opens a web link built from
 * the same value.
 */
package com.garmemex.ml.tf.ui.activity

import android.os.Bundle
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.util.MyUtil
import com.garmemex.ml.tf.databinding.ActivityQrAddressBinding
import com.garmemex.ml.tf.ui.viewmodel.WalletViewModel
import me.hgj.mvvmhelper.coil.loadMy
import me.hgj.mvvmhelper.ext.clickNoRepeat

class QRAddressActivity : BaseActivity<WalletViewModel, ActivityQrAddressBinding>() {

    override fun showToolBar(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.disableUnderline()
    }

    override fun initData() {
        super.initData()
        mBind.tvTelegramContact.text =
            getString(
                R.string.deposit_alert_with_telegram,
                AppLiveData.financeTelegram
            )
    }

    override fun initEvent() {
        mBind.tvCopyAddress.clickNoRepeat {
            // Copies the text currently shown, so it matches the latest financeQR emission.
            MyUtil.copyTextToClipboard(this, mBind.tvQrAddress.text.toString())
        }
        mBind.tvTelegramContact.clickNoRepeat {
            MyUtil.openUrl(this, getString(R.string.open_telegram_via_web, AppLiveData.financeTelegram))
        }
    }

    override fun initLiveData() {
        super.initData()
        // financeQR is nullable, and when it is null no observer is added and the address and
        // image are never filled here.
        mViewModel.financeQR?.observe(this) {
            mBind.tvQrAddress.text = it.paymentAddress
            mBind.tvQrAddressShort.text = it.paymentAddress
            mBind.ivQrCode.loadMy(it.url)
        }
    }
}
