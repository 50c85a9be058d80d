/*
 * Carries the image URL attached to a pushed file, which may be null.
 */
package com.lannotix.chat.push

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExtraData(
    val imageUrl: String?
)
