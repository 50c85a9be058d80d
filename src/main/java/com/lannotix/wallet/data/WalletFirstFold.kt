/*
 * Root of the wallet first-fold JSON: an optional list of modules.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WalletFirstFold(
    val modules: List<WalletModule>? = null
)
