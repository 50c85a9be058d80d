/*
 * Declares the JSON shape of one country-selection entry, parsed by Moshi through a generated
 * adapter; every property is nullable and defaults to null, so any subset of keys can be absent.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CountrySelectionListItem(
  val lob: String? = null,
  @Json(name = "logo")
  val logo: String? = null,
  @Json(name = "supported_countries")
  val supportedCountries: List<SupportedCountry>? = null,
  @Json(name = "supported_country_headline_text")
  val supportedCountryHeadlineText: String? = null,
  @Json(name = "unavailable_headline_text")
  val unavailableHeadlineText: String? = null
)
