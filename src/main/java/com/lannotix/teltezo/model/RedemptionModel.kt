/*
 * Wraps a GetRedemptionResponse read from the JSON key promoCode, defaulting to null when absent.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RedemptionModel(
    @Json(name = "promoCode")
    val promoCode: GetRedemptionResponse? = null
)
