/*
 * Holds read-only, nullable card fields that default to null.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class WalletCard(
    val cardId: String? = null,
    val cardName: String? = null,
    val cardNumber: String? = null,
)
