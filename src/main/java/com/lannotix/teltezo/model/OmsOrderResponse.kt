/*
 * Models the order response: an optional redirect URI and order id, each null when the JSON omits
 * it.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OmsOrderResponse(
    @Json(name = "redirectUri")
    val redirectUri: String? = null,
    @Json(name = "orderId")
    val orderId : String? = null
)
