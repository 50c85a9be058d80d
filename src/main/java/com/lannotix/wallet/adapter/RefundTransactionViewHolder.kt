/*
 * Binds a refund row showing the amount with two decimals and a plus currency label. It also shows
 * the refund text joined to the merchant name by a hyphen, the transaction id and its formatted
 * date.
 */
package com.lannotix.wallet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.data.Transaction
import com.lannotix.wallet.databinding.WalletLayoutListTopUpItemsBinding

internal class RefundTransactionViewHolder(
    private val parent: ViewGroup,
    private val binding: WalletLayoutListTopUpItemsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: Transaction) {
        // A null amount shows as 0.00, and 12.5 becomes 12.50, using the default locale's decimal
        // sign.
        binding.displayPrice.text = String.format("%.2f", item.amount ?: 0.0)

        binding.transactionVoucherName.text =
            "${parent.context?.getRemoteString(R.string.wallet_home_text_transaction_refund)}-${item.merchantName}"

        binding.displayPriceType.text = "+MYR"
        binding.transactionType.text = item.id
        binding.transactionTime.text = Transaction.formattedDate(date = item.date)
    }
}
