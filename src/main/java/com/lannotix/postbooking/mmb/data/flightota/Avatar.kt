/*
 * Holds three nullable strings, each defaulting to null, mapped to JSON by AvatarJsonAdapter.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Avatar(
    val name: String? = null,
    val status: String? = null,
    val url: String? = null,
)
