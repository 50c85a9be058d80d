/*
 * Holds one recommendation item decoded from JSON by a Moshi-generated adapter; every property is
 * nullable and defaults to null, so any key absent from the payload simply stays null.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops R8 from removing or renaming the class. Without Json annotations, each property
 * matches the JSON key of the same name, so subTitle and subtitle, or isFavourite and
 * isfavourited, are read from separate keys. Only isFavourite and isAnimationAlreadyPlayed are var
 * and can change after parsing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RecommendationData(
    val backgroundImageUrl: String? = null,
    val buttonLabel: String? = null,
    val deepLink: String? = null,
    val details: RecommendationDetails? = null,
    val discount: String? = null,
    val distance: String? = null,
    val estimatedTime: String? = null,
    val image: String? = null,
    var isFavourite: Boolean? = null,
    val lob: String? = null,
    val lobItemId: String? = null,
    val rating: String? = null,
    val maxRating: String? = null,
    val originalPrice: String? = null,
    val price: String? = null,
    val priceText: String? = null,
    val priceTextDetail: String? = null,
    val ratingCountTxt: String? = null,
    val subTitle: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val location: String? = null,
    val reviewCount: String? = null,
    val reviewText: String? = null,
    val favouritedItemId: String? = null,
    val tags: List<String>? = null,
    var isAnimationAlreadyPlayed: Boolean? = null,
    val icon:String? = null,
    val priceClarification: String? = null,
    val labels : String? = null,
    val videoUrl : String? = null,
    val authors: List<RecommendationAuthor>? = null,
    val isfavourited : String? = null,
    val views : String? = null,
    val startDate : String? = null,
    val endDate : String? = null,
    val isEvergreen : Boolean? = null,
)
