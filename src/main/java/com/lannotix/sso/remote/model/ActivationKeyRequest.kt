/*
 * Holds an optional email address for an activation key request, defaulting to null.
 */
package com.lannotix.sso.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActivationKeyRequest(
    val email: String? = null
)
