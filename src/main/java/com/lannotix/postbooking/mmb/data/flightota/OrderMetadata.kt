/*
 * Holds an order's optional provider and booking path, both null when absent.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderMetadata(
    val provider: Provider? = null,
    val bookingPath: String? = null
)
