/*
 * Holds the request parameters for the home page, which Moshi converts to and from JSON, with
 * several properties mapped to differently spelled JSON keys.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * HomePageParamsJsonAdapter lists these constructor parameter types by reflection, so adding,
 * removing or reordering parameters means updating that adapter too.
 */
@Keep
@JsonClass(generateAdapter = true)
data class HomePageParams(
    val consumerId: String,
    @Json(name = "geoid") val geoId: String,
    val locale: String,
    val currency: String,
    val userID: String?,
    @Json(name = "gaID") val gaId: String? = "",
    val screenSize: String,
    val viewport: String,
    @Json(name = "deviceID") val deviceId: String,
    val dateTime: String,
    val userAgent: String,
    val location: Location,
    val searchHistory: Map<String, Any>,
    @Transient val isCacheEnabled: Boolean = true,
    val userAccessToken: String
)
