/*
 * Describes one booked journey as Moshi reads it from JSON, and adds derived checks on the
 * journey's departure time, its reschedule state and its return type. The departure check works
 * from actualDepartureTime, the reschedule check reads the ETA and ETD of the outer legs in
 * segments, and the return check reads type.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.lannotix.postbooking.util.PostBookingHelper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * field null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Journey(
    @Json(name = "actualCarrierCode") val actualCarrierCode: String? = null,
    @Json(name = "actualDepartureTime") val actualDepartureTime: String? = null,
    @Json(name = "actualOriginCode") val actualOriginCode: String? = null,
    @Json(name = "arrivalAirportCode") val arrivalAirportCode: String? = null,
    @Json(name = "arrivalCountryCode") val arrivalCountryCode: String? = null,
    @Json(name = "checkedInPax") val checkedInPax: List<Any?>? = null,
    @Json(name = "departureAirportCode") val departureAirportCode: String? = null,
    @Json(name = "departureCountryCode") val departureCountryCode: String? = null,
    @Json(name = "finalDestinationCode") val finalDestinationCode: String? = null,
    @Json(name = "hasBlockedStation") val hasBlockedStation: Boolean? = null,
    @Json(name = "hasCounterCheckinBooked") val hasCounterCheckinBooked: Boolean? = null,
    @Json(name = "hasDJRestrictEmerSeat") val hasDJRestrictEmerSeat: Boolean? = null,
    @Json(name = "hasRedCarpetBooked") val hasRedCarpetBooked: Boolean? = null,
    @Json(name = "international") val international: Boolean? = null,
    @Json(name = "journeySellKey") val journeySellKey: String? = null,
    @Json(name = "segments") val segments: List<Segment>? = null,
    @Json(name = "ssrList") val ssrList: List<Any?>? = null,
    @Json(name = "type") val type: String? = null,
){
    /**
     * Passes the raw departure string and the caller's hour threshold to PostBookingHelper, which
     * does the parsing and comparison.
     */
    fun isLessThanHours(compareTo: Long): Boolean =
        PostBookingHelper.isLessThanHours((actualDepartureTime), compareTo)

    // Rescheduled when the first leg has an ETA and the last leg has an ETD
    val isRescheduled: Boolean
        get() = segments?.firstOrNull()?.legs?.firstOrNull()?.eTA != null && segments?.lastOrNull()?.legs?.lastOrNull()?.eTD != null

    /**
     * Matching ignores case, so "Return" counts, while a null type yields false.
     */
    val isReturn: Boolean
        get() = type.equals("return", true)
}
