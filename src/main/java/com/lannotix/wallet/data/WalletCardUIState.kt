package com.lannotix.wallet.data

import androidx.annotation.Keep
import com.lannotix.homepage.v3.model.WalletSummaryItem

/**
 * A UI model to hold display data for wallet card total values in UI
 */
@Keep
data class WalletCardUIState(
    val rewardSummaryItem: WalletSummaryItem? = null,
    val voucherSummaryItem: WalletSummaryItem? = null,
    val briraZoSummaryCard: WalletSummaryItem? = null,
)
