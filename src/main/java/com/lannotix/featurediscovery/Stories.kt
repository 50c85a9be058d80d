/*
 * Describes one story: its name, a duration, its list of screens, and call-to-action text, action
 * and target. The three cta fields use snake_case JSON keys.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Stories(
    @Json(name = "cta_action") val ctaAction: String? = null,
    @Json(name = "cta_text") val ctaText: String? = null,
    @Json(name = "cta_url_appscreen") val ctaURLAppScreen: String? = null,
    val duration: Int? = null,
    val name: String? = null,
    val screens: List<ScreenDetails>? = null
)
