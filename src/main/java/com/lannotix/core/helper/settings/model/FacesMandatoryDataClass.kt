/*
 * Carries optional settings read from JSON: domestic and international flags, a station code, an
 * Int excludeHourBeforeStd and a multipax flag. Every property is mutable and defaults to null.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FacesMandatoryDataClass(
    @Json(name = "isDomestic")
    var isDomestic: Boolean? = null,
    @Json(name = "isInternational")
    var isInternational: Boolean? = null,
    @Json(name = "stationCode")
    var stationCode: String? = null,
    @Json(name = "excludeHourBeforeStd")
    var excludeHourBeforeStd: Int? = null,
    @Json(name = "multipax")
    var multipax: Boolean? = null
)
