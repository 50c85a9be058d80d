/*
 * Holds a nullable id and a nullable Buttons string, both defaulting to null.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class TopUpButtons(
    val id: Int? = null,
    val Buttons: String? = null
)
