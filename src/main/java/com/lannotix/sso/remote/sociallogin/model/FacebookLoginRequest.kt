/*
 * Request body for a Facebook token login; status and dvToken default to null when omitted.
 */
package com.lannotix.sso.remote.sociallogin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FacebookLoginRequest(
    val facebookAuthToken: String,
    val optIn2FA: Boolean,
    val status: String? = null,
    val dvToken: String? = null
)
