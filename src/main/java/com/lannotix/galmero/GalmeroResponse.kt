package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Holds an optional JSON status code and message, both defaulting to null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GalmeroResponse(
    val status: Int? = null,
    val message: String? = null
)
