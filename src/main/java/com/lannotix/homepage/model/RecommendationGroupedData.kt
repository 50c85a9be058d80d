/*
 * Carries one titled group of recommendations in two lists with paging counts; every property is
 * optional and defaults to null, so absent JSON keys are accepted.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class RecommendationGroupedData(
    val lob: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val items: List<RecommendationData>? = null,
    val data: List<RecommendationData>? = null,
    val page: Int? = null,
    val pageSize: Int? = null,
    val totalRecords: Int? = null
)
