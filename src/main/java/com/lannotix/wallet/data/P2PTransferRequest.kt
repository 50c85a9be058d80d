/*
 * Request pairing a receiving wallet id with an amount, both kept as strings.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class P2PTransferRequest(
    val recevierWalletId: String,
    val amount: String
)
