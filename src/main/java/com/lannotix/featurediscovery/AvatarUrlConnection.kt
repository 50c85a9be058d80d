/*
 * Models an optional EdgeV3 list plus an optional totalCount, both defaulting to null.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AvatarUrlConnection(
  val edges: List<EdgeV3>? = null,
  val totalCount: Int? = null
)
