/*
 * Serializable enum of four roles, written in JSON by constant name.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
enum class Role {
    NONE,
    GUEST,
    OPERATOR,
    MEMBER
}
