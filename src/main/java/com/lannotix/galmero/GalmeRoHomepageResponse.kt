/*
 * Holds a homepage reply: an optional status code, message and list of modules, each null by
 * default.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GalmeRoHomepageResponse(
  val status: Int? = null,
  val message: String? = null,
  val data: List<GalmeRoHomepageModule>? = null
)
