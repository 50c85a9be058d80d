/*
 * Serializable record of a user's id, nickname and role.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class Operator(
    val userId: String,
    val nickname: String,
    val role: Role,
)
