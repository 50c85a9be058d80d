/*
 * Serializable search result holding users and a next string, both required when decoding.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class UserSearchResponse(
    val users: List<User>,
    val next: String
) {
    companion object
}
