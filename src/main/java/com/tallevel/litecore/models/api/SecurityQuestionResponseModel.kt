/*
 * A kotlinx-serializable holder for string credential pairs, an otpToken string and an optional
 * lockout limit in minutes.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
data class SecurityQuestionResponseModel(
    val credentials: Map<String, String>,
    val otpToken: String,
    val maxLockoutDurationMinutes: Double?
)
