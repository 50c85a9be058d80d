/*
 * Fills one transaction row with its amount, channel, currency, id and date, using Transaction's
 * helpers for the channel text and the date.
 */
package com.lannotix.wallet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.wallet.data.Transaction
import com.lannotix.wallet.databinding.WalletLayoutListTopUpItemsBinding

class TopUpTransactionViewHolder(
    private val parent: ViewGroup,
    private val binding: WalletLayoutListTopUpItemsBinding
) :
    RecyclerView.ViewHolder(binding.root){

    fun onBind(item: Transaction) {
        // A null amount shows as 0.00, and for example 12.5 becomes "12.50", with the decimal
        // separator of the default locale.
        val formattedAmount = "%.2f".format(item.amount ?: 0.00)
        binding.transactionAmount.text = formattedAmount
        // With no channel type, the text is empty.
        binding.transactionChannel.text = item.channelType?.let {
            Transaction.getChannelType(it, parent.context)
        }?.toString().orEmpty()
        binding.transactionCurrency.text = "+MYR"
        // The type field shows the transaction's id.
        binding.transactionType.text = item.id
        binding.transactionTime.text = Transaction.formattedDate(date = item.date)
    }
}
