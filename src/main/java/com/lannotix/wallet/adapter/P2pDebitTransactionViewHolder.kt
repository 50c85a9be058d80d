/*
 * Shows an incoming P2P transaction row. It writes the amount, a title of a remote "from" string
 * plus the merchant name, a fixed currency label, the transaction id and the formatted date.
 */
package com.lannotix.wallet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.data.Transaction
import com.lannotix.wallet.databinding.WalletLayoutListTopUpItemsBinding

class P2pDebitTransactionViewHolder(private val parent: ViewGroup,
                                    private val binding: WalletLayoutListTopUpItemsBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: Transaction) {
        // Always two decimals, with null shown as 0.00; e.g. 5.0 becomes "5.00".
        binding.amountText.text = "%.2f".format(item.amount ?: 0.0)
        binding.transactionTitle.text = parent.context?.getRemoteString(
            R.string.wallet_home_text_transaction_from
        ) + " " + item.merchantName
        binding.currencyText.text = "+MYR"
        binding.transactionType.text = item.id
        binding.transactionTime.text = Transaction.formattedDate(date = item.date)
    }
}
