/*
 * Holds twelve optional string values, one for each uppercase two-letter JSON key. The parameters
 * have no defaults, so HotelDealUrlJsonAdapter passes every one, using null when a key is missing.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HotelDealUrl(
        @Json(name = "AU") val aU: String?,
        @Json(name = "CN") val cN: String?,
        @Json(name = "HK") val hK: String?,
        @Json(name = "ID") val iD: String?,
        @Json(name = "IN") val iN: String?,
        @Json(name = "JP") val jP: String?,
        @Json(name = "KR") val kR: String?,
        @Json(name = "MY") val mY: String?,
        @Json(name = "PH") val pH: String?,
        @Json(name = "SG") val sG: String?,
        @Json(name = "TH") val tH: String?,
        @Json(name = "TW") val tW: String?
)
