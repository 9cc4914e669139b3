package com.garmemex.ml.tf.ui.viewmodel

import android.util.Log
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.data.repository.WalletRepository
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.FinanceQR
import com.garmemex.ml.tf.data.response.SystemDict
import com.garmemex.ml.tf.data.response.TransactionBean
import com.garmemex.ml.tf.data.response.WalletInfo
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.net.LoadingDialogEntity

/**
 * Every request here uses the base class helpers rxHttpRequestCallBack or rxHttpRequest; the
 * repository call is awaited inside onRequest, and its answer goes to iAwaitLiveData or to
 * transactionsLiveData.
 */
class WalletViewModel : BaseViewModel() {

    /**
     * Paged and unpaged loads both publish here, so observers receive whichever result arrived
     * last, less the unpaged answers for a type no longer asked for.
     */
    val transactionsLiveData = UnPeekLiveData<ApiPagerResponse<TransactionBean>>()

    /**
     * Page number for getTransaction: a refresh sets it to 1, each load-more raises it before its
     * request, and a failed load-more lowers it again.
     */
    private var pageForTransaction = 1

    /**
     * Each constant holds two strings in data; the second is PAYEE for INCOME and TOP_UP and PAYER
     * for EXPENDITURE and WITHDRAWAL.
     */
    enum class TransactionType(val data: List<String>) {
        INCOME(listOf("ART_PURCHASE", "PAYEE")),
        EXPENDITURE(listOf("ART_PURCHASE", "PAYER")),
        TOP_UP(listOf("TOPUP", "PAYEE")),
        WITHDRAWAL(listOf("WITHDRAW", "PAYER"))
    }

    /**
     * This is a getter, not a stored value, so each read runs rxHttpRequestCallBack again instead
     * of reusing an earlier result.
     */
    val walletInfo get() = rxHttpRequestCallBack<WalletInfo> {
        onRequest = {
            iAwaitLiveData?.setValue(
                WalletRepository.getWalletInfo().await()
            )
        }
        loadingType = 1
        loadingMessage = getStringExt(R.string.getting_wallet_information)
        requestCode = "finance/user-finance/info"
    }

    /**
     * The address is passed to the repository unchanged; unlike the other requests, this one sets
     * no requestCode.
     */
    fun updatePaymentAddress(address: String) =
        rxHttpRequestCallBack<Int> {
            onRequest = {
                iAwaitLiveData?.setValue(
                    WalletRepository.updatePaymentAddress(address)
                        .await()
                )
            }
            loadingType = 1
            loadingMessage = "地址付款正在更新..."
        }

    fun getTransaction(
        isRefresh: Boolean,
        transactionType: TransactionType,
        pageSize: Int = 10,
    ) {
        // The counter moves before the request is sent. Example: a refresh asks for page 1 and two
        // load-mores ask for 2 and 3; if page 3 fails, the counter goes back to 2, so the next
        // load-more asks for 3 again.
        if (isRefresh) {
            pageForTransaction = 1
        } else {
            pageForTransaction++
        }
        rxHttpRequestCallBack<Unit> {
            // The requested pageSize and the isRefresh flag are set on the returned page before it
            // is published, so both reach observers with the data.
            onRequest = {
                val page = WalletRepository.getTransactionList(
                    pageForTransaction, transactionType, pageSize
                ).await()
                page.setPageSize(pageSize)
                page.isRefresh = isRefresh
                transactionsLiveData.setValue(
                    page
                )
            }
            // A failed load-more gives its page back, so the next one asks for it again; the
            // screen gets the failure through onRequestError.
            onErrorMy = {
                Log.e("WalletViewModel", "Error occurred while fetching transactions", it)
                if (!isRefresh) pageForTransaction--
            }
        }

    }

    /**
     * The type asked for last. An answer for a type asked for before it comes too late and is
     * dropped.
     */
    private var transactionTypeAsked: TransactionType? = null

    fun getTransactionsWithoutPaging(
        transactionType: TransactionType,
    ) {
        // This is recorded before the request starts, so a later call replaces it while an earlier
        // request is still running. Example: ask for INCOME, then TOP_UP; if the INCOME answer
        // arrives after that, the check below fails and it is not published.
        transactionTypeAsked = transactionType
        rxHttpRequest {
            onRequest = {
                val page = WalletRepository.getTransactionListWithoutPaging(transactionType).await()
                if (transactionType == transactionTypeAsked) {
                    transactionsLiveData.setValue(page)
                }
            }
            // A failure publishes a page built from two empty lists and 0, then posts a
            // loading-dialog entity with the same request code as this request.
            onError = {
                Log.e("WalletViewModel", "Error occurred while fetching transactions", it)
                // Publish an empty result so observers still get an update
                transactionsLiveData.setValue(
                    ApiPagerResponse(
                        ArrayList(),
                        ArrayList(),
                        0
                    )
                )

                loadingChange.loading.setValue(
                    LoadingDialogEntity(
                        1,
                        getStringExt(R.string.purchasing_title),
                        false,
                        "finance/user-finance/transaction-list"
                    )
                )
            }
            loadingType = 1
            loadingMessage = "检索交易数据..."
            requestCode =
                "finance/user-finance/transaction-list"
        }
    }

    /**
     * This is also a getter, so each read repeats the request; it sets no loadingType or
     * loadingMessage, unlike walletInfo.
     */
    val financeTelegramDict get() = rxHttpRequestCallBack<List<SystemDict>> {
        onRequest = {
            iAwaitLiveData?.setValue(
                WalletRepository.getFinanceTelegramDict().await()
            )
        }
        requestCode = "system/dict/data/type/finance_telegram"
    }

    /**
     * Same pattern as financeTelegramDict, with the FinanceQR answer delivered through
     * iAwaitLiveData.
     */
    val financeQR get() = rxHttpRequestCallBack<FinanceQR> {
        onRequest = {
            iAwaitLiveData?.setValue(
                WalletRepository.getFinanceQRCode().await()
            )
        }
        requestCode = "finance/platform-finance"
    }
}
