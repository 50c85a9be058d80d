/*
 * Models one card read from JSON with five nullable string properties, each defaulting to null;
 * the @Json names map the snake_case cta_ keys onto camelCase properties.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContentCard(
    val content: String? = null,
    @Json(name = "cta_text")
    val ctaText: String? = null,
    @Json(name = "cta_type")
    val ctaType: String? = null,
    @Json(name = "cta_url")
    val ctaUrl: String? = null,
    val title: String? = null
)
