/*
 * Robolectric tests of the wallet screen against a test backend, with the user's balance set
 * through Backend.credit. They check that a credited balance shows in the label and under the
 * top-up tab, and that withdrawal opens a dialog at 1000 but only toasts at 999.5. A deposit first
 * demands a payment address that passes MyUtil.isValidTRC20Address, and each tab lists only its
 * own transaction type. Each test logs in, opens the wallet and reads its views through the
 * binding. closeAll runs after every test.
 */
package com.garmemex.ml.tf

import android.widget.EditText
import android.widget.TextView
import com.garmemex.ml.tf.app.api.NetHttpClient
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.util.MyUtil
import com.garmemex.ml.tf.ui.activity.QRAddressActivity
import com.garmemex.ml.tf.ui.adapter.TransactionsAdapter
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttpPlugins

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @After
    fun close() = closeAll()

    @Test
    fun walletShowsBalanceTopUpWithdrawAddressAndDeposit() {
        loginAs(newName())
        // 1000 is exactly the withdrawal threshold; withdrawNeedsABalanceOf1000 shows that 999.5
        // is refused.
        Backend.credit(AppLiveData.user.id, 1000.0)
        val wallet = openWallet()
        // The expected label is the balance resource formatted with the Double 1000.0, so the
        // check follows whatever number format that resource uses.
        assertEquals(app.getString(R.string.balance, 1000.0), wallet.mBind.tvBalanceLabel.text.toString())
        // Tab index 2 holds top-ups (see tabsShowTheirTransactionTypes), so the single credit is
        // one row of 1000.0.
        assertEquals(listOf(1000.0), wallet.loadTab(2).map { it.amount })
        // The amount text carries an explicit plus sign and the Double's default rendering, hence
        // "+1000.0" rather than "+1000".
        assertEquals("+1000.0", (wallet.mBind.rvTransaction.findViewHolderForAdapterPosition(0) as TransactionsAdapter.VH).binding.tvAmount.text.toString())

        // 1000 may be withdrawn: the dialog names the Telegram handle from the backend's dictionary
        tap(wallet.mBind.tvWithdrawal)
        assertEquals(app.getString(R.string.withdrawal_telegram, "@sample_support"), wallet.mDialog!!.findViewById<TextView>(R.id.tvTelegram).text.toString())
        // Closing the withdrawal dialog lets wallet.mDialog refer to the address dialog further
        // down.
        wallet.hideDialog()

        // a deposit needs the user's payment address first; the address dialog holds to the T / length rule
        tap(wallet.mBind.tvDeposit)
        // Without a stored address the first tap only toasts; mDialog is read as the address
        // dialog only after idleFor(1000).
        assertEquals(app.getString(R.string.please_input_wallet_address_first), ShadowToast.getTextOfLatestToast())
        idleFor(1000)
        val input = wallet.mDialog!!
        val field = input.findViewById<EditText>(R.id.etWalletAddress)
        // 18 characters with a leading T; paymentAddressRule shows that even 19 are rejected, so
        // this must toast require_trc_20.
        field.setText("T23456789012345678")
        tap(input.findViewById(R.id.tvSubmit))
        assertEquals(app.getString(R.string.require_trc_20), ShadowToast.getTextOfLatestToast())
        val address = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE"
        field.setText(address)
        tap(input.findViewById(R.id.tvSubmit))
        // A valid address closes the dialog and appears on the wallet at once.
        assertFalse(input.isShowing)
        assertEquals(address, wallet.mBind.tvWalletAddress.text.toString())

        // then the deposit screen shows the platform's address and its QR image
        tap(wallet.mBind.tvDeposit)
        // The cast fails the test unless the started screen is a QRAddressActivity.
        val qr = follow(wallet).get() as QRAddressActivity
        // The address text and the QR image are polled for, not read at once, since both arrive
        // later than the activity start.
        waitUntil("the deposit address and QR") { qr.mBind.tvQrAddress.text.startsWith("T") && qr.mBind.ivQrCode.drawable != null }
        assertEquals(qr.mBind.tvQrAddress.text.toString(), qr.mBind.tvQrAddressShort.text.toString())
        assertEquals(app.getString(R.string.deposit_alert_with_telegram, "@sample_support"), qr.mBind.tvTelegramContact.text.toString())

        // the backend keeps the address
        assertEquals(address, openWallet().mBind.tvWalletAddress.text.toString())
    }

    @Test
    fun paymentAddressRule() {
        // 20 characters with a leading T pass and 19 fail; a lowercase t fails even at 34
        // characters, and the empty string fails.
        assertTrue(MyUtil.isValidTRC20Address("T" + "a".repeat(19)))
        assertFalse(MyUtil.isValidTRC20Address("T" + "a".repeat(18)))
        assertFalse(MyUtil.isValidTRC20Address("t" + "a".repeat(33)))
        assertFalse(MyUtil.isValidTRC20Address(""))
    }

    @Test
    fun tabsShowTheirTransactionTypes() {
        // a buyer topped up with 6 buys alice's paid work 1003 (price 5)
        loginAs(newName())
        val buyer = AppLiveData.user.id
        // 6 covers the price of 5 once, so this user ends with exactly one top-up and one
        // purchase.
        Backend.credit(buyer, 6.0)
        var bought: Int? = null
        // observeForever needs no lifecycle owner; the emitted value is stored and polled on the
        // next line.
        WorksViewModel().purchaseWork("1003").observeForever { bought = it }
        waitUntil("the purchase") { bought != null }
        val wallet = openWallet()
        // Loads tabs 1, 2, 3 and 0 in that order and maps each index to its (type, amount) pairs.
        // Here tab 1 holds the -5.0 purchase, tab 2 the 6.0 top-up, and 3 and 0 are empty.
        val tabs = listOf(1, 2, 3, 0).associateWith { i -> wallet.loadTab(i).map { it.transactionType to it.amount } }
        assertEquals(mapOf(1 to listOf("ART_PURCHASE" to -5.0), 2 to listOf("TOPUP" to 6.0), 3 to emptyList(), 0 to emptyList()), tabs)
        // a slow answer for a tab already left is not shown under the next one
        interceptRequests {
            // Only the top-up request is slowed, by 1500 ms, so tab 2's answer arrives after tab 1
            // is selected again.
            if ("TOPUP" in it.request().url.toString()) Thread.sleep(1500)
            it.proceed(it.request())
        }
        tap(wallet.mBind.rvTab.findViewHolderForAdapterPosition(2)!!.itemView)
        wallet.loadTab(1)
        // Twenty rounds of idling plus 100 ms sleeps give 2000 ms, more than the 1500 ms delay, so
        // the late answer has arrived before the check.
        repeat(20) { idleFor(100); Thread.sleep(100) }
        // The list still shows tab 1's purchase, so the late top-up rows were not applied.
        assertEquals(listOf("ART_PURCHASE" to -5.0), (wallet.mBind.rvTransaction.adapter as TransactionsAdapter).items.map { it.transactionType to it.amount })
        // Re-initialises RxHttp with NetHttpClient.okHttpClient so the requests that follow go
        // through that client.
        RxHttpPlugins.init(NetHttpClient.okHttpClient)
        // the seller's income tab holds the other side
        loginAs("alice", "alice123", register = false)
        // Tab 1 is loaded first, so the income tab is reached by switching from another tab.
        val income = openWallet().apply { loadTab(1) }.loadTab(0)
        // Every income row is a purchase with a positive amount, and at least one is this test's
        // buyer paying 5.0.
        assertTrue(income.all { it.transactionType == "ART_PURCHASE" && it.amount!! > 0 })
        assertTrue(income.any { it.participantId!!.toLong() == buyer && it.amount == 5.0 })
    }

    @Test
    fun withdrawNeedsABalanceOf1000() {
        loginAs(newName())
        Backend.credit(AppLiveData.user.id, 999.5)
        val wallet = openWallet()
        tap(wallet.mBind.tvWithdrawal)
        assertEquals(app.getString(R.string.less_than_1000u_can_not_withdraw), ShadowToast.getTextOfLatestToast())
        // A refused withdrawal creates no dialog at all.
        assertTrue(wallet.mDialog == null)
    }
}
