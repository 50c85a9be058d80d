/*
 * Serializable model holding an optional deletion schedule string, null when absent.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
public data class AccountDeletionResponse(
    public val deleteScheduledAt: String? = null,
)
