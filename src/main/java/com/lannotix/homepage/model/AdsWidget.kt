package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.squareup.moshi.JsonClass

/**
 * A data model class for the ads.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AdsWidget(
    val primaryAds: NativeCustomFormatAd? = null,
    val isLoaded: Boolean = false,
    val standardAds: NativeCustomFormatAd? = null,
    val isAdServingFail: Boolean = false
)
