/*
 * Serializable reaction record; every field is nullable with a default.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class Reactions(
    var key: String? = "",
    var userIds: List<String>? = emptyList(),
    var updatedAt: Long? = 0
) {
}
