/*
 * Models a JSON object holding an optional, nullable list of EdgeV3 entries.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AvatarConnection(
  val edges: List<EdgeV3>? = null
)
