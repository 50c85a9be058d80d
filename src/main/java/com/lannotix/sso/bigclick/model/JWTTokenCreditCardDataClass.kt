/*
 * Holds a response with optional status and message strings and a required token.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JWTTokenCreditCardDataClass(
    val status: String? = null,
    val message: String? = null,
    val token: String
)
