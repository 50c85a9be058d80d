/*
 * Serializable body carrying a requested new username and an email language code.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class ChangeUserNameRequest(
    val newUsername: String,
    val emailLanguageCode: String
)
