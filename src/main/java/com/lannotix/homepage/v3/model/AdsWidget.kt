/*
 * Ads widget state whose defaults mean no ad, ads disabled and no id.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import com.lannotix.core.model.NativeAdsBanner

@Keep
data class AdsWidget(
    val nativeAds: NativeAdsBanner? = null,
    val isNativeAdsEnabled: Boolean = false,
    val adsId: String? = null

)
