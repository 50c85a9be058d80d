package com.lannotix.wallet.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.wallet.data.TopUpMethod
import com.lannotix.wallet.databinding.WalletLayoutTopUpMethodTextBinding

/**
 * The binding only supplies the root view, so it is not stored.
 */
class TopUpMethodTextViewHolder(binding: WalletLayoutTopUpMethodTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TopUpMethod) {
        // The layout has no item-dependent content to bind.
    }
}
