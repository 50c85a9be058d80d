/*
 * Holds the credit details nested in CreditBalanceResponseModel, mapped from snake_case JSON keys
 * by Moshi.
 */
package com.lannotix.ui.menu.creditAccount.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Available credits are kept as a String, not parsed as a number; all fields are mutable and
 * default to null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Data (
    @Json(name = "available_credits")
    var availableCredits: String? = null,
    @Json(name = "currency_code")
    var currencyCode: String? = null,
    @Json(name = "big_member_id")
    var bigMemberId: String? = null
)
