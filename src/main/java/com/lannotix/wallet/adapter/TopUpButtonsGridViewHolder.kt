/*
 * Binds one top-up method row by nesting a grid of amount buttons inside it. Each bind creates a
 * fresh TopUpButtonsAdapter that shares the row's click listener and is fed the method's btnInput
 * list. When btnInput is null, nothing is bound.
 */
package com.lannotix.wallet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.wallet.data.TopUpMethod
import com.lannotix.wallet.databinding.WalletItemTopUpButtonsGridViewBinding

class TopUpButtonsGridViewHolder(private val binding: WalletItemTopUpButtonsGridViewBinding, private val viewParent: ViewGroup, private val onTopUpBtnClickListener: TopUpButtonsAdapter.OnTopUpBtnClickListener)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TopUpMethod) {
        item.btnInput?.let {
            val adapter = TopUpButtonsAdapter(onTopUpBtnClickListener)
            binding.topUpButtons.apply {
                // Columns are capped at 3 and never fall below 1, since GridLayoutManager needs a
                // positive span count: 5 buttons give 3 columns, 2 give 2, and an empty list gives
                // 1.
                this.layoutManager = GridLayoutManager(viewParent.context, if (it.size >= 3) 3 else maxOf(it.size, 1))
                this.adapter = adapter
                this.setHasFixedSize(true)
            }
            item.btnInput?.let {
                adapter.submitList(it)
            }
        }
    }
}
