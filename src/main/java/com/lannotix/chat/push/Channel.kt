/*
 * Holds a push payload's channel: custom type, name and URL, each nullable, under snake_case JSON
 * keys.
 */
package com.lannotix.chat.push

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Channel(
    @Json(name = "custom_type")
    val customType: String?,
    val name: String?,
    @Json(name = "channel_url")
    val channelUrl: String?
)
