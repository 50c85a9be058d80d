/*
 * Moshi-serialized check-in passenger record. All eight JSON keys map to nullable properties that
 * default to null, so any of them may be absent. checkinStatus is the only mutable property, and
 * it drives the derived check-in flag.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Kept out of shrinking so that annotation- and reflection-based lookups still find the class.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Passenger(
    @Json(name = "age") val age: Int? = null,
    @Json(name = "checkinStatus") var checkinStatus: String? = null,
    @Json(name = "hasBlockedSSR") val hasBlockedSSR: Boolean? = null,
    @Json(name = "hasInfant") val hasInfant: Boolean? = null,
    @Json(name = "ictsStatus") val ictsStatus: Any? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "isYptaSSR") val isYptaSSR: Boolean? = null,
    @Json(name = "passengerNumber") val passengerNumber: String? = null,
) {
    // True when checkinStatus is "CheckedIn", ignoring case
    val checkInStatusFlag: Boolean
        get() = checkinStatus.equals("CheckedIn", true)
}
