/*
 * Holds the three strings that identify a hotel booking for lookup.
 */
package com.lannotix.postbooking.mmb.data.bookingHotelSearch.model

import androidx.annotation.Keep

@Keep
data class MmbHotelSearchAPIRequest(
    val email: String,

    val lastName: String,

    val orderNumber: String
)
