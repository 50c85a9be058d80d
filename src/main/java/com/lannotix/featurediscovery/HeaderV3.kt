/*
 * Header content for a discovery screen, where the JSON key tooltip_text maps to tooltipText and
 * every field may be absent.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HeaderV3(
            val description: String? = null,
            val title: String? = null,
            val tooltip: Boolean? = null,
            @Json(name = "tooltip_text")
            val tooltipText: String? = null,
    )
