/*
 * Holds boarding gate, zone, passenger ID and two Boolean flags, mapped to JSON by a generated
 * Moshi adapter using the @Json names.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields default to null except showBaggageReCheckinMessage, which defaults to false.
 */
@JsonClass(generateAdapter = true)
@Keep
data class BoardingDetail(
    @Json(name = "BoardingGate")
    val boardingGate: String? = null,
    @Json(name = "BoardingZone")
    val boardingZone: String? = null,
    @Json(name = "PassengerID")
    val passengerID: String? = null,
    @Json(name = "passengerNameCounterCheck")
    val passengerNameCounterCheck: Boolean? = null,
    @Json(name = "showBaggageReCheckinMessage")
    val showBaggageReCheckinMessage: Boolean? = false
)
