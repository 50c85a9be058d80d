/*
 * Holds the loader row of the recent-transaction list; binding does nothing, because the inflated
 * loader layout takes no data from the item.
 */
package com.lannotix.wallet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.wallet.data.Transaction
import com.lannotix.wallet.databinding.WalletLayoutLoaderItemBinding

class LoadingViewHolder(
    val parentView: ViewGroup,
    binding: WalletLayoutLoaderItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: Transaction) {}
}
