package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The red, green and blue parts of a colour; each defaults to null, as in [ColorCode].
 */
@JsonClass(generateAdapter = true)
@Keep
data class RGB(
    var b: Long? = null,
    var r: Long? = null,
    var g: Long? = null,
)
