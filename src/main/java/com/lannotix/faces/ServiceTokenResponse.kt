/*
 * Holds an optional token, null when the JSON omits it, mapped by Moshi.
 */
package com.lannotix.faces

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ServiceTokenResponse(
    val token: String? = null,
)
