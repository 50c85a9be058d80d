/*
 * Mirrors Sat with nullable open and close strings; @Keep stops code shrinking from removing it.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Sun(
    val close: String? = null,
    val open: String? = null
)
