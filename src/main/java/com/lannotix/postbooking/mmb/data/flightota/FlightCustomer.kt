/*
 * Four optional strings, each defaulting to null, mapped to JSON keys of the same names through a
 * generated Moshi adapter.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FlightCustomer(
        val ssoUserId: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val passengerNumber: String? = null
)
