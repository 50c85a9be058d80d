/*
 * Carries the username returned for an activation key request, possibly null.
 */
package com.lannotix.sso.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActivationKeyResponse(
    val username: String?
)
