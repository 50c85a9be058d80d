/*
 * Describes the JSON body of a recommendation request for Moshi. The last four fields are
 * optional, and debug defaults to true whenever CoreManager reports a non-production build.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.lannotix.core.CoreManager
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecommendationRequest(
    val location: Location,
    val currency: String,
    val locale: String,
    val userId: String,
    val lob: List<String>,
    val searchHistory: Map<String, Any>,
    val debug: Boolean = !CoreManager.isProduction,
    val focus: List<String>? = null,
    val page: Int? = null,
    val pageSize: Int? = null
)
