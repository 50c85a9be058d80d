/*
 * Serializable chat user record holding a nickname, an id and an Avatar.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class UserDetails(
    val nickname: String,
    val id: String,
    val avatar: Avatar,
) {
  companion object {
  }
}
