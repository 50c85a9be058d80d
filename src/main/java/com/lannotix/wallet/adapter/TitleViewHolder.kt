/*
 * Fills the top-up header with the current balance, the pocket limit message and a tag showing
 * whether the wallet user is verified. The tag's text, color and background come from the view
 * model's current wallet data at bind time, not from the TopUpMethod item.
 */
package com.lannotix.wallet.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.data.TopUpMethod
import com.lannotix.wallet.databinding.WalletLayoutTopUpHeaderBinding

internal class TitleViewHolder(
    private val binding: WalletLayoutTopUpHeaderBinding,
    private val parentViewGroup: ViewGroup,
    private val walletViewModel: WalletViewModel
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TopUpMethod) {

        binding.etCurrentBalance.text = item.currentBalance.toString()

        // A null maximumBalance is passed into the limit text as an empty string.
        binding.tvMaxBalanceMsg.text = parentViewGroup.context.getRemoteString(R.string.wallet_top_up_text_pocket_limit, item.maximumBalance.orEmpty())

        // If the wallet value, its user data or isVerified is null, the tag is left unchanged; on
        // a recycled holder it can keep the look from an earlier bind.
        walletViewModel.walletLiveData.value?.data?.userData?.isVerified?.let {

            when (it) {
                true -> {
                    binding.apply {
                        this.pocketType.text = parentViewGroup.context.getRemoteString(R.string.wallet_home_text_common_kyc_status_pro)

                        this.pocketType.setTextColor(ContextCompat.getColor(parentViewGroup.context, R.color.white))
                        this.pocketType.setBackgroundResource(R.drawable.wallet_premium_tag_bg)
                    }
                }
                false -> {
                    binding.apply {
                        this.pocketType.text = parentViewGroup.context.getRemoteString(R.string.wallet_home_text_common_kyc_status_lite)

                        this.pocketType.setTextColor(ContextCompat.getColor(parentViewGroup.context, R.color.color_212124))
                        this.pocketType.setBackgroundResource(R.drawable.background_custom_listpopupwindow)
                    }
                }
            }
        }
    }
}
