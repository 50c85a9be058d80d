/*
 * Pairs a wallet page state with an optional list of modules.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class WalletPageData(
    val state: WalletPageState,
    val data: List<WalletModule>? = null,
)
