/*
 * Models a JSON object holding an optional, nullable list of Edge entries.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BannerImageConnection(
  val edges: List<Edge>? = null
)
