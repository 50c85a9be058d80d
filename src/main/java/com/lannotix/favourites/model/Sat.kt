/*
 * Optional open and close strings, decoded from JSON by a generated Moshi adapter.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Sat(
    val close: String? = null,
    val open: String? = null
)
