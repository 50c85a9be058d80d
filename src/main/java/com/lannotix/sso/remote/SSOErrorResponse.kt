/*
 * Holds a parsed SSO error body; every field is nullable, so absent keys simply stay null.
 */
package com.lannotix.sso.remote

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SSOErrorResponse(
    val failedLoginAttempt: Int?,
    val code: String?,
    val message: String?,
    val deleteScheduledAt: Long?,
    val email: String?
)
