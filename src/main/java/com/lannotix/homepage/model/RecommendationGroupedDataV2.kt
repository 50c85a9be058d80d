/*
 * A grouped page of recommendations, with a title block, two nullable lists of
 * RecommendationDataV2 and paging counts, serialized by Moshi with every field optional.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecommendationGroupedDataV2(
  val lob: String? = null,
  val title: String? = null,
  val subtitle: String? = null,
  val items: List<RecommendationDataV2>? = null,
  val data: List<RecommendationDataV2>? = null,
  val page: Int? = null,
  val pageSize: Int? = null,
  val totalRecords: Int? = null
)
