/*
 * Holds seven mutable, nullable properties that all default to null, so an instance can be built
 * from any subset of its JSON keys.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
@Keep
data class CheckInPWARequest(
    @Json(name = "culture_code")
    var cultureCode: String? = null,
    @Json(name = "currency")
    var currency: String? = null,
    @Json(name = "pnr")
    var pnr: String? = null,
    @Json(name = "lastname")
    var lastname: String? = null,
    @Json(name = "bookingdata")
    var bookingdata: JSONObject? = null,
    @Json(name = "countryCode")
    var countryCode: String? = null,
    @Json(name = "params")
    var params: CheckInPWAParamsRequest? = null,
)
