/*
 * Serializable request body carrying a push token with its project and provider; the four optional
 * identifiers default to null.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationTokenRequest(
    val projectId: String,
    val token: String,
    val providerName: String,
    val deviceId: String? = null,
    val ctId: String? = null,
    val tempSsoId: String? = null,
    val liveActivityToken: String? = null,
)
