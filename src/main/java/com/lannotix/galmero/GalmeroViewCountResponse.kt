/*
 * Models the view-count reply: an optional status code, message and GalmeroViewCount payload, each
 * defaulting to null.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GalmeroViewCountResponse(
    val status: Int? = null,
    val message: String? = null,
    val data: GalmeroViewCount? = null
)
