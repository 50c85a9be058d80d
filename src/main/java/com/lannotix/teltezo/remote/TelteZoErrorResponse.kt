/*
 * Holds the fields a service error body may carry; every field is mutable and defaults to null.
 */
package com.lannotix.teltezo.remote

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TelteZoErrorResponse(
    var code: Int? = null,
    var user: String? = null,
    var token: String? = null,
    var error: String? = null,
    var errors: List<String>? = null
)
