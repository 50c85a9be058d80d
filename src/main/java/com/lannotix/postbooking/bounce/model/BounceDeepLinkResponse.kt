/*
 * Holds the reply to a bounce deep-link request, mapped by Moshi from snake_case JSON keys.
 */
package com.lannotix.postbooking.bounce.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Only the two prices are non-nullable, so every string field, including url and the error pair,
 * may be null.
 */
@Keep
data class BounceDeepLinkResponse(
    @Json(name = "status")
    val status: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "error_code")
    val errorCode: String?,
    @Json(name = "error_message")
    val errorMessage: String?,
    @Json(name = "current_price")
    val currentPrice: Float,
    @Json(name = "notified_price")
    val notifiedPrice: Float,
    @Json(name = "currency")
    val currency: String?
)
