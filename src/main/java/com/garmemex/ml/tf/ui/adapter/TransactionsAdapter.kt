/*
 * Binds transaction records into rows with a date, a short description and a signed, coloured
 * amount. The description depends on the transaction type, and the amount's sign picks both its
 * colour and its prefix.
 */
package com.garmemex.ml.tf.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.data.response.TransactionBean
import com.garmemex.ml.tf.databinding.ItemTransactionBinding
import com.garmemex.ml.tf.ui.viewmodel.WalletViewModel.TransactionType
import me.hgj.mvvmhelper.ext.getStringExt

/**
 * 交易记录适配器
 */
class TransactionsAdapter :
    MyBaseQuickAdapter<TransactionBean, TransactionsAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemTransactionBinding = ItemTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: TransactionBean?
    ) {
        holder.binding.tvDate.text = item?.createTime

        // Income and expenditure show extraInfo, and withdrawal and top-up show a fixed completed
        // string. Any other or null type shows an empty text. Text longer than 6 characters is cut
        // to 6 plus "...", so "Refund for order" becomes "Refund...".
        holder.binding.tvContent.text =
            when (item?.type) {
                TransactionType.INCOME, TransactionType.EXPENDITURE -> item?.extraInfo ?: ""
                TransactionType.WITHDRAWAL, TransactionType.TOP_UP -> getStringExt(
                    R.string.transaction_done
                )

                else -> ""
            }.let { if (it.length > 6) it.take(6) + "..." else it }
        // A null amount leaves the amount view untouched.
        item?.amount?.let {
            // Negative values are printed as they are, since they already carry a minus sign, in
            // red. Zero and positive values get a "+" in green, e.g. 0 shows as "+0".
            if (it < 0)
                holder.binding.run {
                    tvAmount.setTextColor(root.context.getColor(R.color.red_1))
                    tvAmount.text = "$it"
                }
            else
                holder.binding.run {
                    tvAmount.setTextColor(root.context.getColor(R.color.green))
                    tvAmount.text = "+$it"
                }
        }
    }

}
