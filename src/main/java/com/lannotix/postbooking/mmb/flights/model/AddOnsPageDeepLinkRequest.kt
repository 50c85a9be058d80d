/*
 * Holds the parameters for requesting a flight add-ons page link. Moshi maps each property to the
 * JSON key named in its @Json annotation, such as culture_code. Every property is nullable and
 * defaults to null, so a caller may supply any subset of them.
 */
package com.lannotix.postbooking.mmb.flights.model

import androidx.annotation.Keep
import com.lannotix.postbooking.mmb.data.PostBookingSSOParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AddOnsPageDeepLinkRequest(
    @Json(name = "passengerNo") val passengerNo: String? = null,
    @Json(name = "depart") val depart: String? = null,
    @Json(name = "pnr") val pnr: String? = null,
    @Json(name = "culture_code") val culture_code: String? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "paneltype") val paneltype: String? = null,
    @Json(name = "lastname") val lastname: String? = null,
    @Json(name = "journeypassengerlist") val journeypassengerlist: List<JourneyDetails>? = null,
    @Json(name = "sso") val sso: PostBookingSSOParams? = null
)
