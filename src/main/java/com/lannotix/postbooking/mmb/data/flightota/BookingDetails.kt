/*
 * Holds four optional booking strings for Moshi JSON mapping; any field not supplied defaults to
 * null.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BookingDetails(
    val paymentStatus: String? = null,
    val deliveryType: String? = null,
    val title: String? = null,
    val bookingAt: String? = null
)
