/*
 * Describes one stream by format, endpoint and platform, all nullable and defaulting to null.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Stream(
    var format: String? = null,
    var endpoint: String? = null,
    var platform: String? = null
)
