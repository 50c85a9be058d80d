/*
 * Top-level wrapper for recommendation groups, read and written through a generated Moshi adapter.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RecommendationGroupedList(
  val groups: List<RecommendationGroupedData>? = null
)
