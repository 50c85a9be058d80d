package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi response model with an optional code and description, both null when absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CreditCardResponse (
    val responseCode: String? = null,
    val description: String? = null
)
