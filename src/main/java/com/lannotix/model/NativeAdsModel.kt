/*
 * Holds a native ad's image, headline and call to action, each optional and null by default.
 */
package com.lannotix.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NativeAdsModel(
    val image: String? = null,
    val headline: String? = null,
    val callToAction: String? = null
)
