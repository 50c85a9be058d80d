/*
 * Holds an optional user and promoCode object, both defaulting to null, and Moshi generates its
 * JSON adapter.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AssignRedemptionModel(
    @Json(name = "user") val user: AssignRedemptionResponse? = null,
    @Json(name = "promoCode") val promoCode: GetRedemptionResponse? = null,
)
