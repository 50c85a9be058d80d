/*
 * Holds optional price, points and epoch-time values for a recommendation, with every field
 * defaulting to null.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecommendationUnFormattedData(
    val endEpocTime: Long? = null,
    val originalPoints: Long? = null,
    val originalPrice: Double? = null,
    val points: Long? = null,
    val price: Double? = null,
    val startEpocTime: Long? = null
)
