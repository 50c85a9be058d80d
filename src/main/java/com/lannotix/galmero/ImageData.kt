/*
 * Holds an optional id and url, both defaulting to null.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ImageData(
    val id: String? = null,
    val url: String? = null,
)
