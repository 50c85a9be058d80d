/*
 * Models a JSON body of six optional properties, each defaulting to null, with only journeys
 * mutable. @JsonClass lets Moshi find CheckInFlightStatusJsonAdapter, and @Keep protects the class
 * from shrinking.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
open class CheckInFlightStatus(

    @Json(name = "bookingId") val bookingId: String? = null,
    @Json(name = "journeys") var journeys: List<Journey>? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "pnr") val pnr: String? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name =  "token") val token: String? = null
)
