/*
 * Holds a push sender's optional profile URL and name, read from the profile_url and name keys.
 */
package com.lannotix.chat.push

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Sender(
    @Json(name = "profile_url")
    val profileUrl: String?,
    val name: String?
)
