/*
 * Holds a banner's optional text fields and image connection; ctaText, ctaType and ctaUrl map to
 * the JSON names cta_text, cta_type and cta_url.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Banner(
  @param:Json(name = "cta_text")
  val ctaText: String? = null,
  @param:Json(name = "cta_type")
  val ctaType: String? = null,
  @param:Json(name = "cta_url")
  val ctaUrl: String? = null,
  val description: String? = null,
  val imageConnection: ImageConnectionV3? = null,
  val title: String? = null,
  val type: String? = null
)
