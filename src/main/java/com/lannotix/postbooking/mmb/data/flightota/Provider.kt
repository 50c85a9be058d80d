/*
 * Holds an optional agent and name, both null by default.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Provider(
    val agent: String? = null,
    val name: String? = null
)
