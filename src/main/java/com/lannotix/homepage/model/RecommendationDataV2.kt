/*
 * Holds one recommendation item decoded from JSON by a Moshi-generated adapter, with every field
 * nullable and defaulting to null so absent keys decode to null instead of failing; nested
 * details, authors, ads and unformatted data come from their own types.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from stripping or renaming this class; subTitle and subtitle map to
 * two separate JSON keys.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RecommendationDataV2(
    val backgroundImageUrl: String? = null,
    val deepLink: String? = null,
    val details: RecommendationDetailsV2? = null,
    val discount: String? = null,
    val image: String? = null,
    val lob: String? = null,
    val lobItemId: String? = null,
    val originalPrice: String? = null,
    val price: String? = null,
    val priceText: String? = null,
    val priceTextDetail: String? = null,
    val subTitle: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val location: String? = null,
    val tags: List<String>? = null,
    val icon: String? = null,
    val priceClarification: String? = null,
    val labels: String? = null,
    val videoUrl: String? = null,
    val authors: List<RecommendationAuthor>? = null,
    val views: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val isEvergreen: Boolean? = null,
    val data: RecommendationAds? = null,
    val unformatted: RecommendationUnFormattedData? = null
)
