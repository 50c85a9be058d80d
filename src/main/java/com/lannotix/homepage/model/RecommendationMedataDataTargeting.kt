/*
 * Targeting details for a recommendation; promotedContent maps to the JSON key promoted_content,
 * and every field defaults to null.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RecommendationMedataDataTargeting(
  val city: String? = null,
  val country: String? = null,
  @Json(name = "promoted_content")
  val promotedContent: String? = null
)
