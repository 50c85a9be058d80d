/*
 * Holds a banner's title, icon URL and redirection URL, each optional and null by default.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UnlimitedPassBannerData(
    val bannerTitle: String? = null,
    val bannerIconURL: String? = null,
    val redirectionUrl: String? = null,
)
