/*
 * Holds Monday close and open times as optional strings.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Mon(
    val close: String? = null,
    val open: String? = null
)
