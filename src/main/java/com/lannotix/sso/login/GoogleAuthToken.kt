/*
 * Holds two optional string fields, error_description and aud, that Moshi reads from JSON.
 */
package com.lannotix.sso.login

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GoogleAuthToken(
    val error_description: String? = null,
    val aud: String? = null
)
