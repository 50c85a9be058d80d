/*
 * Login credentials plus optional two-factor fields, serialized to JSON through a Moshi-generated
 * adapter.
 */
package com.lannotix.sso.remote.login.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LoginRequest(
    val username: String,
    val password: String,
    val optIn2FA: Boolean = false,
    val status: String? = null,
    val dvToken: String? = null
)
