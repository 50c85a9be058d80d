/*
 * Holds a content id and a like flag that defaults to false.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FavoriteRequest(
    val contentId: String,
    val like: Boolean = false
)
