/*
 * Holds two optional strings, close and open, for JSON via Moshi.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Tue (
    val close: String? = null,
    val open: String? = null
)
