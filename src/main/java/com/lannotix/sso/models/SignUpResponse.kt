/*
 * Serializable model with one optional id, read from the JSON key "id" and left null when that key
 * is missing.
 */
package com.lannotix.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpResponse(
    @SerialName("id")
    val id: String? = null,
)
