/*
 * Holds one banner's text, its image links for each screen size and a redirect link; each is
 * optional and null when absent from JSON.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BannerDetail(
    val altText: String? = null,
    val desktopImage: String? = null,
    val headline: String? = null,
    val mobileImage: String? = null,
    val redirectUrl: String? = null,
    val subheadline: String? = null,
    val tabletImage: String? = null
)
