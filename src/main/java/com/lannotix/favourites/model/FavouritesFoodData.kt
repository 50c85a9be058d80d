/*
 * Wraps a favourites response: an optional code, a list of FoodData entries and a message.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FavouritesFoodData(
    val code: Int? = null,

    val data: List<FoodData>? = null,

    val message: String? = null
)
