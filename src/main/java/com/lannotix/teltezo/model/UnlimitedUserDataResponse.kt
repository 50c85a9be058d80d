/*
 * Holds a first and last name, two Boolean flags and a country code, read from the snake_case keys
 * given in @Json; every field is nullable and defaults to null.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UnlimitedUserDataResponse(
  @Json(name = "first_name")
  val firstName: String? = null,
  @Json(name = "last_name")
  val lastName: String? = null,
  @Json(name = "has_name_changed")
  val hasNameChanged: Boolean? = null,
  @Json(name = "has_flight_redemption")
  val hasFlightRedemption: Boolean? = null,
  @Json(name = "country_code")
  val countryCode: String? = null,
)
