/*
 * Holds the five required values of a flight search request; none has a default, so each must be
 * supplied.
 */
package com.lannotix.postbooking.mmb.data.bookingFlightSearch.model

import androidx.annotation.Keep

@Keep
data class MmbFlightSearchAPIRequest(
    val cultureCode: String,
    val device: Int,
    val isLoggedIn: Int,
    val lastName: String,
    val recordLocator: String,
)
