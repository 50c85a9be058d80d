/*
 * Binds one payment method row: it sets the label and icon from the method's id and checks the
 * radio button from the item's selected flag. A tap on the radio button or anywhere on the row
 * reports the bound item through OnActiveTopUpItemSelected, which the adapter answers by posting a
 * new selection.
 */
package com.lannotix.wallet.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.data.TopUpMethod
import com.lannotix.wallet.databinding.WalletLayoutTopUpMethodsBinding
import io.quateza.android.setRemoteImageResource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TopUpMethodsViewHolder(
    private val binding: WalletLayoutTopUpMethodsBinding,
    private val listener: OnActiveTopUpItemSelected
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    interface OnActiveTopUpItemSelected {
        fun onMethodSelected(item: TopUpMethod)
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }

    private val iconView = binding.ivTopUp
    private val paymentMethodsText = binding.tvPaymentMethods
    val analyticsWrapper: AnalyticsWrapper by inject()


    fun bind(item: TopUpMethod) {

        // Ids 5 and 0 get fixed remote strings with the credit card icon; any other id shows the
        // item's own name with the landmark icon.
        when (item.id) {
            5 -> {
                paymentMethodsText.text =
                    binding.root.context.getRemoteString(R.string.wallet_top_up_text_payment_method_credit_card)
                iconView.setRemoteImageResource(R.drawable.ic_credit_card_default_logo_black)
            }
            0 -> {
                paymentMethodsText.text =
                    binding.root.context.getRemoteString(R.string.wallet_top_up_text_payment_method_online_banking)
                iconView.setRemoteImageResource(R.drawable.ic_credit_card_default_logo_black)
            }
            else -> {
                paymentMethodsText.text = item.name
                iconView.setRemoteImageResource(R.drawable.wallet_ic_landmark)
            }
        }

        binding.rbTopUp.isChecked = item.selected
        // The click listeners are set again on every bind, so a recycled holder reports the item
        // it currently shows.
        binding.rbTopUp.setOnClickListener {

            listener.onMethodSelected(item)
        }

        binding.clRoot.setOnClickListener {
            // Sending the row click through performClick makes both touch areas run the same radio
            // button listener.
            binding.rbTopUp.performClick()
        }
    }
}
