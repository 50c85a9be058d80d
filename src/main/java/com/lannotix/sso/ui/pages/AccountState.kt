/*
 * Carries optional account status: failed login count, code and message, email, deletion
 * timestamps and merge target.
 */
package com.lannotix.sso.ui.pages

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from serialized input decode as null.
 */
@Serializable
data class AccountState(
    val failedLoginAttempt: Int? = null,
    val code: String? = null,
    val message: String? = null,
    val email: String? = null,
    val deleteScheduledAt: Long? = null,
    val deleteRequestedAt: Long? = null,
    val isMerged: Boolean? = null,
    val mergedAccountTo: String? = null,
)
