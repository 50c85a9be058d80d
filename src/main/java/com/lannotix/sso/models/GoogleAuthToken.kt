/*
 * Serializable model with optional error_description and aud strings, null when absent.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class GoogleAuthToken (
    val error_description: String? = null,
    val aud: String? = null
    ) {
    companion object
}
