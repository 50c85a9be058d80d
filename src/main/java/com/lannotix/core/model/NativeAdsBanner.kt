/*
 * Describes one native ad banner slot by its widget, ad, position and template identifiers, all
 * nullable. Moshi serializes it through a generated adapter.
 */
package com.lannotix.core.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NativeAdsBanner(
        val widgetName: String? = null,
        val adId: String? = null,
        val widgetID: String? = null,
        val position:String? = null,
        val templateId:String? = null,
        val adUnitId: String? = null
)
