/*
 * Wraps a top-up amount text-view layout as a RecyclerView row for TopUpMethod items; its bind
 * leaves the view unchanged.
 */
package com.lannotix.wallet.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.wallet.data.TopUpMethod
import com.lannotix.wallet.databinding.WalletLayoutTopUpAmountTextviewBinding

class AmountTextViewViewHolder(
    binding: WalletLayoutTopUpAmountTextviewBinding
): RecyclerView.ViewHolder(binding.root){

    fun bind(item: TopUpMethod){
    }
}
