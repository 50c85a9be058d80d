/*
 * Holds one flight segment read from JSON through Moshi, with every field nullable and defaulting
 * to null when its key is absent. It also offers derived views: per-passenger check-in flags,
 * whether the segment is the depart leg of the journey, and a time check on the departure time.
 * The journey type is kept outside the constructor, so the JSON adapter sets it after building the
 * object.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.lannotix.postbooking.util.PostBookingHelper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Segment(
    @Json(name = "arrivalTime")
    val arrivalTime: String? = null,
    @Json(name = "carrierCode")
    val carrierCode: String? = null,
    @Json(name = "departureTime")
    val departureTime: String? = null,
    @Json(name = "Fares")
    val fares: List<Fare>? = null,
    @Json(name = "flightNumber")
    val flightNumber: String? = null,
    @Json(name = "international")
    val international: String? = null,
    @Json(name = "inventoryLegIds")
    val inventoryLegIds: String? = null,
    @Json(name = "legs")
    val legs: List<Leg>? = null,
    @Json(name = "opSuffix")
    val opSuffix: Any? = null,
    @Json(name = "passengers")
    val passengers: List<Passenger>? = null,
    @Json(name = "paxSegments")
    val paxSegments: List<PaxSegment>? = null,
    @Json(name = "seatList")
    val seatList: List<Seat>? = null,
    @Json(name = "segmentInfo")
    val segmentInfo: String? = null,
    @Json(name="ssrList")
    val ssrList:List<Any>? = null
){
    /**
     * Declared in the body rather than the constructor, so data-class equals, hashCode, copy and
     * toString ignore it.
     */
    var selectedJourneyType:String?=null

    /**
     * Gives one flag per passenger, in passenger order; a status matching "CheckedIn" in any
     * letter case gives true, any other gives false; null when the passenger list is null.
     */
    val checkInStatus: List<Boolean>? get() = this.passengers?.map { it.checkinStatus.equals("CheckedIn", true) }

    /**
     * A null or unmatched journey type gives false.
     */
    val isDepart : Boolean
    get() = selectedJourneyType.equals("depart",true)

    /**
     * Passes the raw departure time string straight to the helper, so the helper decides how to
     * parse it, including when it is null.
     */
    fun isLessThanHours(compareTo : Long):Boolean = PostBookingHelper.isLessThanHours(departureTime,compareTo)

}
