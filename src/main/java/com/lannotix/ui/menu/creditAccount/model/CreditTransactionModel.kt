/*
 * Carries an email and a currency code, written by Moshi under snake_case JSON keys.
 */
package com.lannotix.ui.menu.creditAccount.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null and have no defaults, so Moshi rejects JSON that lacks either.
 */
@JsonClass(generateAdapter = true)
@Keep
data class CreditTransactionModel(
    @Json(name = "email")
    val email: String,
    @Json(name = "currency_code")
    val currencyCode: String
)
