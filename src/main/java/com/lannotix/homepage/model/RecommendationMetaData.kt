/*
 * Optional targeting details plus country and city code lists, read from the JSON keys
 * country_codes and city_codes; all default to null.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RecommendationMetaData(
  val targeting: RecommendationMedataDataTargeting? = null,
  @Json(name = "country_codes")
  val countryCodes: List<String>? = null,
  @Json(name = "city_codes")
  val cityCodes: List<String>? = null
)
