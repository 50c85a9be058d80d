/*
 * Serializable wrapper around a User list; the empty companion carries JSON extensions.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class UserList(
    val list: List<User>
) {
    companion object
}
