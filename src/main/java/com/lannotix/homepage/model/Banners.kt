/*
 * Holds a titled group of banner details with an optional timer string; all fields are nullable.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Banners(
    val bannerDetails: List<BannerDetail>? = null,
    val timer: String? = null,
    val title: String? = null
)
