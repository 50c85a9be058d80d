/*
 * Shows the upgrade-to-premium row for a Transaction. The description is a remote string filled
 * with the item's eMoneyMaxAmount, and tapping the layout calls the supplied callback. Strings are
 * looked up through the parent view group's context.
 */
package com.lannotix.wallet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.data.Transaction
import com.lannotix.wallet.databinding.WalletLayoutUpgradePremiumPocketBinding

class KYCViewHolder(private val parent: ViewGroup,
                    private val binding: WalletLayoutUpgradePremiumPocketBinding,
                    private val onUpgradeNowClickListener: () -> Unit): RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: Transaction) {
        binding.pocketSizeLimitText.text = parent.context?.getRemoteString(
            R.string.wallet_home_text_upgrade_premium_description,
            item.eMoneyMaxAmount.orEmpty()
        )
        binding.pocketSizeLimitText.text = parent.context?.getRemoteString(
            R.string.wallet_home_text_upgrade_premium_description,
            item.eMoneyMaxAmount.orEmpty()
        )
        binding.layoutKyc.setOnClickListener { onUpgradeNowClickListener.invoke() }
    }
}
