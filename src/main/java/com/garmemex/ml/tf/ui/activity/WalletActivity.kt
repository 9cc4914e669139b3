/*
 * Runs the wallet screen: the balance, the payment address, and a transaction list split into four
 * tabs. Changing a tab or pulling to refresh reloads the list for currentPage through the view
 * model. The LiveData observers set up in initLiveData fill in the balance and address and replace
 * the adapter's items. They also cache walletInfo and financeQR, and the deposit and withdrawal
 * click handlers check these cached values before they open any dialog or screen.
 */
package com.garmemex.ml.tf.ui.activity

import android.os.Bundle
import androidx.collection.intSetOf
import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.utils.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.showOrHideEmpty
import com.garmemex.ml.tf.app.util.MyUtil
import com.garmemex.ml.tf.data.response.FinanceQR
import com.garmemex.ml.tf.data.response.WalletInfo
import com.garmemex.ml.tf.databinding.ActivityWalletBinding
import com.garmemex.ml.tf.ui.adapter.TransactionsAdapter
import com.garmemex.ml.tf.ui.dialog.DialogManager
import com.garmemex.ml.tf.ui.viewmodel.WalletViewModel
import com.garmemex.ml.tf.ui.viewmodel.WalletViewModel.TransactionType
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.toStartActivity

class WalletActivity : BaseActivity<WalletViewModel, ActivityWalletBinding>() {

    /**
     * Stays null until financeQR emits. While it is null, deposit shows the "payment service not
     * available" dialog instead of opening QRAddressActivity.
     */
    private var mQRWithDrawInfo: FinanceQR? = null
    /**
     * Set by the walletInfo observer. While it is null, the withdrawal button does nothing.
     */
    private var mWalletInfo: WalletInfo? = null
    private val mTransactionsAdapter = TransactionsAdapter()
    /**
     * Used by getTransactions to pick which list to fetch, and written onto every item that
     * arrives.
     */
    private var currentPage: TransactionType = TransactionType.INCOME//当前页面，用于下拉刷新使用

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.disableUnderline()
        // The position of each label is the index that changeTab maps to a transaction type, for
        // example position 2 (deposit) maps to TOP_UP.
        mBind.rvTab.initRv(
            arrayOf(
                R.string.income,
                R.string.expense,
                R.string.deposit,
                R.string.cash_out
            ),
            intSetOf(),
            false,
            true, 0
        ) {
            changeTab(it)
        }
        // The list is fetched through getTransactionsWithoutPaging, so the refresh footer is
        // marked as having no more data.
        mBind.smartRefresh.setNoMoreData(true)
        mBind.rvTransaction.grid(1).adapter = mTransactionsAdapter
    }

    private fun changeTab(index: Int) {
        // An index outside 0..3 leaves currentPage unchanged, but the list is still reloaded for
        // the previous type.
        when (index) {
            0 -> currentPage = TransactionType.INCOME
            1 -> currentPage = TransactionType.EXPENDITURE
            2 -> currentPage = TransactionType.TOP_UP
            3 -> currentPage = TransactionType.WITHDRAWAL
        }
        getTransactions()
    }

    override fun initData() {
        super.initData()
        // Shows a balance of 0.0 until the walletInfo observer replaces it.
        mBind.tvBalanceLabel.text = getString(R.string.balance, 0.0)

    }

    override fun initEvent() {
        mBind.smartRefresh.refresh {
            getTransactions()
        }
        mBind.ivWalletAddress.clickNoRepeat {
            showAddWalletAddress()
        }
        mBind.tvDeposit.clickNoRepeat {
            // With no address, the handler shows a toast and then opens the address input dialog
            // 1000 ms later on the main looper.
            if (mBind.tvWalletAddress.text.isEmpty()) {
                ToastUtils.showMsg(this, getString(R.string.please_input_wallet_address_first))
                Handler(Looper.getMainLooper()).postDelayed({
                    showAddWalletAddress()
                }, 1000)
            } else {
                if (mQRWithDrawInfo == null) {
                    DialogManager.showPaymentServiceNotAvailable(this)
                } else {
                    toStartActivity(QRAddressActivity::class.java)
                }

            }

        }
        mBind.tvWithdrawal.clickNoRepeat {
            if (mWalletInfo != null) {
                // mWalletInfo is already non-null here, so the 1000.0 fallback applies only when
                // balance is null, and that case passes the check. A balance of 999.5 shows the
                // toast, while 1000.0 opens the withdrawal dialog.
                if ((mWalletInfo?.balance ?: 1000.0) < 1000) {
                    ToastUtils.showMsg(this, getString(R.string.less_than_1000u_can_not_withdraw))
                } else {
                    DialogManager.showCashWithdraw(this)
                }
            }
        }
        mBind.tvBuyMoney.clickNoRepeat {
            MyUtil.openUrl(this, "https://p2p.binance.com/")
        }
    }

    private fun showAddWalletAddress() {
        // The dialog is prefilled with the current trimmed address. On confirm, the label is
        // updated first and then the new address is sent to the view model.
        DialogManager.showInputWalletAddress(this, mBind.tvWalletAddress.textStringTrim()
        ) { address ->
            mBind.tvWalletAddress.text = address
            mViewModel.updatePaymentAddress(address)
        }
    }


    private fun getTransactions() {
        mViewModel.getTransactionsWithoutPaging(currentPage)
    }

    override fun initLiveData() {
        super.initData()
        mViewModel.walletInfo?.observe(this) {
            mBind.tvBalanceLabel.text = getString(R.string.balance, it.balance)
            mBind.tvWalletAddress.text = it.paymentAddress
            mWalletInfo = it
        }
        // Loads the list for the initial INCOME type.
        getTransactions()
        mViewModel.transactionsLiveData.observe(this) {
            // Each response replaces the adapter contents instead of appending to them.
            if (mTransactionsAdapter.items.isNotEmpty()) {
                mTransactionsAdapter.clearList()
            }
            // The items are changed in place so that each one carries the tab type that is current
            // when the response arrives.
            val list = it.pageData.apply {
                for (i in this) {
                    i.type = currentPage
                }
            }
            mTransactionsAdapter.addAll(list)
            // Switches the refresh layout between the list and the empty state based on the
            // adapter's contents.
            mBind.smartRefresh.showOrHideEmpty(mTransactionsAdapter)
        }
        mViewModel.financeTelegramDict?.observe(this) {
            // Only the first entry is saved; an empty list saves nothing.
            if (it.isNotEmpty()) AppLiveData.saveFinanceTelegramDict(it[0])
        }
        mViewModel.financeQR?.observe(this) {
            mQRWithDrawInfo = it
        }

    }

}
