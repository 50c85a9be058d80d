/*
 * Holds notification banner content; every text field may be null, and bannerType falls back to
 * BannerType.NORMAL when omitted.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

@Keep
data class NotificationBannerData(
    val versionId: String? = null,

    val text: String? = null,

    val linkText: String? = null,

    val redirectionUrl: String? = null,

    val bannerType: BannerType = BannerType.NORMAL,
)
