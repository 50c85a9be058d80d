/*
 * Carries four optional customer strings for Moshi JSON mapping; any field missing from the JSON
 * defaults to null.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Customer(
    val email: String? = null,
    val lastName: String? = null,
    val ssoUserId: String? = null,
    val passengerNumber: String? = null
)
