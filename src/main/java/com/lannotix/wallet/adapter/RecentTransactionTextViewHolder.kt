/*
 * Binds the header row of the recent-transaction list. Whatever Transaction is passed, it sets the
 * text to the wallet_home_text_all_transactions string, resolved through getRemoteString with the
 * parent view's context.
 */
package com.lannotix.wallet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.data.Transaction
import com.lannotix.wallet.databinding.WalletLayoutRecentTransactionsBinding

class RecentTransactionTextViewHolder(
    val parentView: ViewGroup,
    private val binding: WalletLayoutRecentTransactionsBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: Transaction) {
        binding.tvRecentTransaction.text = parentView.context.getRemoteString(R.string.wallet_home_text_all_transactions)
    }
}
