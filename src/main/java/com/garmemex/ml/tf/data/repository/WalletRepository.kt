/*
 * Builds RxHttp requests for the wallet endpoints and returns them as Await values for the caller
 * to await. Each method sets the path and parameters, then picks a parser: wrapResponseParser for
 * single objects, or ListResponseParser for paged transaction lists. The type comes from
 * typeOf().javaType so that generic arguments such as List<SystemDict> are kept. The object holds
 * no state.
 */
package com.garmemex.ml.tf.data.repository

import com.garmemex.ml.tf.app.api.ListResponseParser
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.FinanceQR
import com.garmemex.ml.tf.data.response.SystemDict
import com.garmemex.ml.tf.data.response.TransactionBean
import com.garmemex.ml.tf.data.response.WalletInfo
import com.garmemex.ml.tf.ui.viewmodel.WalletViewModel
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 钱包数据源
 */
@OptIn(ExperimentalStdlibApi::class)
object WalletRepository {

    fun getWalletInfo(): Await<WalletInfo> = RxHttp.get("finance/user-finance/info")
        .toAwait(BaseRxHttp.wrapResponseParser<WalletInfo>(typeOf<WalletInfo>().javaType))

    /**
     * Sends a PUT to the same path that getWalletInfo reads, with a JSON body carrying only
     * paymentAddress, and parses the reply as Int.
     */
    fun updatePaymentAddress(address: String): Await<Int> = RxHttp.putJson("finance/user-finance/info")
        .add("paymentAddress",address)
        .toAwait(BaseRxHttp.wrapResponseParser<Int>(typeOf<Int>().javaType))

    /**
     * transactionType.data is read by index: element 0 is sent as transactionType and element 1 as
     * transactionRole. The list must therefore hold at least two entries, or the call throws
     * before any request is built.
     */
    fun getTransactionList(page: Int, transactionType: WalletViewModel.TransactionType, pageSize: Int): Await<ApiPagerResponse<TransactionBean>> = RxHttp.get("finance/user-finance/transaction-list")
        .add("page", page)
        .add("pageSize", pageSize)
        .add("transactionType", transactionType.data[0])
        .add("transactionRole", transactionType.data[1])
        .toAwait(ListResponseParser<TransactionBean>(typeOf<TransactionBean>().javaType))

    /**
     * Uses the same query but fixes page 1 and pageSize 1000, so it returns at most the first 1000
     * rows.
     */
    fun getTransactionListWithoutPaging(transactionType: WalletViewModel.TransactionType): Await<ApiPagerResponse<TransactionBean>> = RxHttp.get("finance/user-finance/transaction-list")
        .add("transactionType", transactionType.data[0])
        .add("transactionRole", transactionType.data[1])
        .add("pageSize", 1000)
        .add("page", 1)
        .toAwait(ListResponseParser<TransactionBean>(typeOf<TransactionBean>().javaType))

    fun getFinanceTelegramDict(): Await<List<SystemDict>> = RxHttp.get("system/dict/data/type/finance_telegram")
        .toAwait(BaseRxHttp.wrapResponseParser<List<SystemDict>>(typeOf<List<SystemDict>>().javaType))


    fun getFinanceQRCode(): Await<FinanceQR> = RxHttp.get("finance/platform-finance")
        .toAwait(BaseRxHttp.wrapResponseParser<FinanceQR>(typeOf<FinanceQR>().javaType))

}
