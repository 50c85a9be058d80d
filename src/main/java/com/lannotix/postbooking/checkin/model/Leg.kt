package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One flown leg of a check-in segment, read by LegJsonAdapter; ETA and ETD are set only when the
 * leg is rescheduled.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Leg(
    @Json(name = "carrierCode") val carrierCode: String? = null,
    @Json(name = "ETA") val eTA: Any? = null,
    @Json(name = "ETD") val eTD: Any? = null,
    @Json(name = "equipType") val equipType: String? = null,
    @Json(name = "etsf") val etsf: String? = null,
    @Json(name = "flightnumber") val flightnumber: String? = null,
    @Json(name = "gate") val gate: Any? = null,
    @Json(name = "legArrival") val legArrival: String? = null,
    @Json(name = "legDeparture") val legDeparture: String? = null,
    @Json(name = "legId") val legId: String? = null,
    @Json(name = "Lid") val lid: String? = null,
    @Json(name = "prbcCode") val prbcCode: String? = null,
    @Json(name = "sta") val sta: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "std") val std: String? = null,
)
