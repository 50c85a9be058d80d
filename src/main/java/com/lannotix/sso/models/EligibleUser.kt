/*
 * Serializable user record with five optional string fields, each null when absent.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class EligibleUser(
    val createdBySocial: String? = null,
    val firstName: String? = null,
    val id: String? = null,
    val lastName: String? = null,
    val username: String? = null
)
