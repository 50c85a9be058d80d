/*
 * A token and url pair, both defaulting to null, so either key may be missing from the JSON.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Customer360Accept(
    val token: String? = null,
    val url: String? = null
)
