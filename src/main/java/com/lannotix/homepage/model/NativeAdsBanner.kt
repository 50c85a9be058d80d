/*
 * Immutable Moshi-mapped value describing a native ad slot: widget, ad and unit IDs, position and
 * template, each optional.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NativeAdsBanner(
    val widgetName: String? = null,
    val adId: String? = null,
    val widgetID: String? = null,
    val position: String? = null,
    val templateId: String? = null,
    val adUnitId: String? = null
)
