/*
 * Moshi-mapped reply to a deep-link request: status, url, error code and message, the two prices
 * and the currency.
 */
package com.lannotix.data.bounce.model

import com.squareup.moshi.Json

/**
 * Only currentPrice and notifiedPrice are non-nullable, and every other field may be null.
 */
data class BounceDeepLinkResponse(

    @Json(name = "status") val status: String?,

    @Json(name = "url") val url: String?,

    @Json(name = "error_code") val errorCode: String?,

    @Json(name = "error_message") val errorMessage: String?,

    @Json(name = "current_price") val currentPrice: Float,

    @Json(name = "notified_price") val notifiedPrice: Float,

    @Json(name = "currency") val currency: String?
)
