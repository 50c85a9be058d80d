/*
 * Serializable model with one optional createdAt string, null when absent.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class GenerateOtpResponse (
    val createdAt: String? = null,

    ) {
    companion object
}
