/*
 * Request body for a Google token login with its client id; status and dvToken default to null
 * when omitted.
 */
package com.lannotix.sso.remote.sociallogin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GoogleLoginRequest(
    val googleAuthToken: String,
    val googleClientId: String,
    val optIn2FA: Boolean,
    val status: String? = null,
    val dvToken: String? = null
)
