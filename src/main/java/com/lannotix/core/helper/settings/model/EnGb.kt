/*
 * Holds one localized message as optional full text, hyper text and link, mapped from hyphenated
 * JSON keys.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EnGb(

    @Json(name = "full-text")
    val fullText: String?,
    @Json(name = "hyper-text")
    val hyperText: String?,
    @Json(name = "link")
    val link: String?
)
