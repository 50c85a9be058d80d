package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A data model of the data which is required to populate an ad.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AdsData(
    val headline: String? = null,
    val cta: String? = null,
    val imageUrl: String? = null,
    val redirectUrl: String? = null,
)
