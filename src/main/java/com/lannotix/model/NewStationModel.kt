/*
 * Holds one station record read from JSON, with each field an optional string keyed by the
 * capitalized name in its @Json annotation. stationType turns the type letter into a number.
 * getTimeZone turns the stored GMT-style zone into a compact offset and writes the result back
 * into timezone.
 */
package com.lannotix.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NewStationModel(
    @Json(name = "StationName")
    var stationName: String? = null,
    @Json(name = "CountryName")
    val countryName: String? = null,
    @Json(name = "AirportName")
    val airportName: String? = null,
    @Json(name = "PinYin")
    val pinYin: String? = null,
    @Json(name = "StationCode")
    val stationCode: String? = null,
    @Json(name = "CountryCode")
    val countryCode: String? = null,
    @Json(name = "AlternativeName")
    val alternativeName: String? = null,
    @Json(name = "StationType")
    val stationTypeString: String? = null,
    @Json(name = "TimeZone")
    var timezone: String? = null,
    @Json( name = "Lat")
    val latitude: String? = null,
    @Json(name = "Long")
    var longitude: String? = null
) {
    /**
     * These letter codes are compared against stationTypeString. They are instance properties, not
     * constructor parameters, so the JSON adapter neither reads nor writes them.
     */
    val FLIGHT = "A"
    val CITY = "B"
    val ISLAND = "F"


    /**
     * "A" gives 0 and "B" gives 1. Any other value, including null and "F", gives 2, because
     * ISLAND is not checked here.
     */
    val stationType: Int
        get() = when {
            FLIGHT == stationTypeString -> 0
            CITY == stationTypeString -> 1
            else -> 2
        }



    // Strips "GMT" and ":" from the stored zone (e.g. "GMT+08:00" -> "+0800"); short or missing values fall back to "+0800".
    fun getTimeZone(): String? {
        return if (timezone != null && timezone!!.length >= 4) {
            timezone = timezone?.replace("GMT", "")
            timezone = timezone?.replace(":", "")
            timezone
        } else "+0800"
    }
}
