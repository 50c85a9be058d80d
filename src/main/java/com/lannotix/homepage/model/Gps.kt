package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A supported country's position, as the home page settings give it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Gps(
  val latitude: String? = null,
  val longitude: String? = null
)
