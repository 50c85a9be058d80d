/*
 * Holds one optional native ads banner, which is null when the JSON omits it.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.lannotix.core.model.NativeAdsBanner
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecommendationAds(
    val primeAdsBanner: NativeAdsBanner? = null
)
