/*
 * Holds a station's code, name, description, logo and language as nullable JSON fields, each
 * defaulting to null.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StationList(
    var stationCode: String? = null,
    var name: String? = null,
    var description: String? = null,
    var logo: String? = null,
    var language: String? = null
)
