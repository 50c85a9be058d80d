/*
 * Wraps the favourites list response; a missing list deserialises as null.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FavouritesListData(val favouritedItems: List<FavouritedItem>? = null)
