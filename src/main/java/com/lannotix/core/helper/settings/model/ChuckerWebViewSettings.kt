/*
 * Holds a version number plus nullable flags and string lists, all defaulting to null, converted
 * to and from JSON by a Moshi generated adapter.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ChuckerWebViewSettings(
    var version: Int? = null,
    var enabled: Boolean? = null,
    var fileExtensions: List<String>? = null,
    var allFileExtensions: Boolean? = null,
    var hosts: List<String>? = null,
    var allHosts: Boolean? = null,
    var handlePayload: Boolean? = null,
    var preFlight: Boolean? = null,
)
