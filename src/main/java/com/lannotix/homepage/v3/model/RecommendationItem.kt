/*
 * Holds the general, campaign and ads data for one recommendation entry as a single immutable
 * value.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import com.lannotix.core.utils.UiText
import com.lannotix.homepage.model.RecommendationAds

@Keep
data class RecommendationItem(

    // General data
    val title: String? = null,
    val subTitle: String? = null,
    val deepLink: String? = null,
    val lob: String? = null,
    val imageUrl: String? = null,
    val supportingText: UiText? = null,
    val slashPrice: String? = null,
    val label: String? = null,
    val videoUrl: String? = null,
    val authorAvatar: List<String>? = null,
    val authorName: String? = null,
    val authorDeeplink: String? = null,
    val originalPrice: String? = null,
    val price: String? = null,
    val priceText: String? = null,
    val priceTextDetail: String? = null,
    val icon: String? = null,
    val isPromotionLob: Boolean? = null,
    val views: String? = null,

    val placeholder: Int? = null,

    //Campaign data
    val startDate: String? = null,
    val endDate: String? = null,
    val isEvergreen: Boolean? = null,

    //Ads data
    val adsData: RecommendationAds? = null,

    val lobItemId: String? = null,

    val recommendationType: String? = null,

    //From
    val fromText: String? = null
)
