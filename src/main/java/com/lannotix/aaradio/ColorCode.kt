/*
 * Moshi-mapped color with an optional RGB value and hex string.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ColorCode(
    var rgb: RGB? = null,
    var hex: String? = null,
)
