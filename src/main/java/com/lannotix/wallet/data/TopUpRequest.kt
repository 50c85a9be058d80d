/*
 * Bundles the amount string, the chosen top-up method and the wallet data.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class TopUpRequest(
    val amount: String,
    val topUpMethod: TopUpMethod,
    val walletData: WalletData
)
