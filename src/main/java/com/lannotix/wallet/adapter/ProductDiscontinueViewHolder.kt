/*
 * Shows a product-discontinued notice by reusing the upgrade-premium layout. It replaces the
 * title, description and button texts with discontinue remote strings, and a tap on the layout
 * calls the supplied callback. Every text is set on each bind because the layout's own texts
 * belong to the upgrade row.
 */
package com.lannotix.wallet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.databinding.WalletLayoutUpgradePremiumPocketBinding

class ProductDiscontinueViewHolder(private val parent: ViewGroup,
                                    private val binding: WalletLayoutUpgradePremiumPocketBinding,
                                    private val onProductDiscontinueListener: () -> Unit):
    RecyclerView.ViewHolder(binding.root) {

    fun onBind() {
        binding.upgradeToPremiumTv.text = parent.context?.getRemoteString(
            R.string.wallet_product_discontinue
        )
        binding.pocketSizeLimitText.text = parent.context?.getRemoteString(
            R.string.wallet_product_discontinue_description
        )
        binding.upgradeNow.text = parent.context?.getRemoteString(
            R.string.wallet_product_discontinue_close_account
        )
        // The whole layoutKyc container handles the tap, not just the upgradeNow button.
        binding.layoutKyc.setOnClickListener {
            onProductDiscontinueListener.invoke()
        }
    }
}
