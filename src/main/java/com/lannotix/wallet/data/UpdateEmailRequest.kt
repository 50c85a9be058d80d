/*
 * Request body pairing a wallet and profile with an email address.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class UpdateEmailRequest(
    val walletId: String,
    val profileID: String,
    val emailId: String
)
