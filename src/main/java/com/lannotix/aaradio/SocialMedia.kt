/*
 * Holds a social media entry's name and url, both nullable JSON fields.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SocialMedia(
    var name: String? = null,
    var url: String? = null
)
