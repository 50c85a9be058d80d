/*
 * Holds client timezone, country, app version, platform and optional coordinates as a
 * kotlinx-serializable payload.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

/**
 * Latitude and longitude are nullable, so a request can be built without a location.
 */
@Serializable
data class ClientInfoRequestModel(
    val timezoneId: String,
    val countryCode: String,
    val appVersion: String,
    val appPlatform: String,
    val latitude: Double?,
    val longitude: Double?
)
