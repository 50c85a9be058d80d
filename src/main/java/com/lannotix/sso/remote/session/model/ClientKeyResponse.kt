/*
 * Holds an API key and an id, either of which may be null.
 */
package com.lannotix.sso.remote.session.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ClientKeyResponse(
    val apiKey: String?,
    val id: String?
)
