/*
 * Wraps a required, non-null order id for a request.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderKeyRequest(
    val orderId: String
)
