/*
 * Holds an optional mobile string and an optional web string, both null by default, for Moshi.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Link(
    val mobile: String? = null,
    val web: String? = null,
)
