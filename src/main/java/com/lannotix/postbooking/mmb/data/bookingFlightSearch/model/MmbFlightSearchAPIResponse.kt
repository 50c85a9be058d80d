/*
 * Holds a flight search reply whose three fields default to null, so any omitted key stays null.
 */
package com.lannotix.postbooking.mmb.data.bookingFlightSearch.model

import androidx.annotation.Keep

@Keep
data class MmbFlightSearchAPIResponse(
    val balanceDue: Boolean? = null,
    val respStatus: String? = null,
    val success: Boolean? = null,
)
