/*
 * Moshi-mapped authentication reply with three optional strings, each defaulting to null.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AutheticationResponse(
    var statusCode: String? = null,
    var statusMessage: String? = null,
    var data: String? = null,
)
