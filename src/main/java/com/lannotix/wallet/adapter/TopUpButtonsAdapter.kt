/*
 * Shows a grid of top-up amount buttons, each labelled "MYR " plus its amount string, and reports
 * that amount to the listener when tapped. New lists go in through submitList to an
 * AsyncListDiffer. The differ compares each new list against the current one off the main thread,
 * then publishes it. getItemCount and onBindViewHolder both read the differ's current list, so
 * they always match the list last dispatched.
 */
package com.lannotix.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.wallet.R
import com.lannotix.wallet.data.TopUpButtons
import com.lannotix.wallet.databinding.WalletLayoutTopUpButtonsGridViewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TopUpButtonsAdapter(private val listener: OnTopUpBtnClickListener) : RecyclerView.Adapter<TopUpButtonsAdapter.ButtonsViewHolder>(), KoinComponent {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TopUpButtons>() {
            // Buttons with the same id count as the same item, so a changed amount under one id is
            // treated as a content change, not a removal and insertion.
            override fun areItemsTheSame(oldItem: TopUpButtons, newItem: TopUpButtons): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TopUpButtons, newItem: TopUpButtons): Boolean =
                    oldItem == newItem
        }
    }

    interface OnTopUpBtnClickListener {
        fun onClickTopUpBtn(btnInput: String)
    }

    /**
     * Item changes should only go through this differ, and a list passed to submitList must not be
     * mutated afterwards, or the diff results no longer match.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    val analyticsWrapper: AnalyticsWrapper by inject()

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: ButtonsViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonsViewHolder {
        val binding = DataBindingUtil.inflate<WalletLayoutTopUpButtonsGridViewBinding>(
                LayoutInflater.from(parent.context),
                R.layout.wallet_layout_top_up_buttons_grid_view,
                parent, false
        )
        return ButtonsViewHolder(binding!!)
    }

    fun submitList(btnList: List<TopUpButtons>) {
        differ.submitList(btnList)
    }

    inner class ButtonsViewHolder(private val binding: WalletLayoutTopUpButtonsGridViewBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopUpButtons) {
            // When Buttons is null, this holder keeps whatever text and click listener it already
            // has.
            item.Buttons?.let { buttons ->
                binding.btnMyr.text = "MYR $buttons"
                binding.btnMyr.setOnClickListener {
                    // The listener receives the raw amount string, without the "MYR " prefix shown
                    // on the button.
                    listener.onClickTopUpBtn(buttons)
                }
            }
        }
    }
}
