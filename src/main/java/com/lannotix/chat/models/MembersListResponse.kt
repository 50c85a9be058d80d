/*
 * Serializable holder of a member list and a non-null next string.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MembersListResponse(
    val members: List<Member>,
    val next: String
);
