/*
 * Holds an optional position, product flag, uuid list and email, each null by default, with a
 * Moshi adapter requested for it.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FoodRequest(
    val lat: Float? = null,
    val long: Float? = null,
    val has_product:Int? = null,
    val uuids: List<String>? = null,
    val email: String? = null
)
