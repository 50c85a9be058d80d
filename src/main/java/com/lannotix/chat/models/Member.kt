/*
 * Holds one chat member's serializable profile and status, with case-insensitive checks of its
 * state and role strings.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so input missing a key still decodes.
 */
@Serializable
data class Member(
    val userId: String? = "",
    val isOnline: Boolean? = false,
    val isActive: Boolean? = false,
    val lastSeenAt: Long? = 0,
    val role: String? = "member",
    val nickname: String? = "",
    val profileUrl: String? = "",
    val metadata: Map<String, String>? = null,
    val isMuted: Boolean? = false,
    val state: String? = "",
) {
    /**
     * The comparison ignores case, and a null state gives false.
     */
    fun isInvited() = this.state.equals("INVITED", true)

    fun isJoined() = this.state.equals("JOINED", true)

    fun isOperator() = this.role.equals("OPERATOR", true)
}
