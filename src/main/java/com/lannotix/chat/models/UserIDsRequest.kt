/*
 * Serializable request body carrying user IDs as strings, with an empty companion for extension
 * helpers.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable data class UserIDsRequest(val userIDs: List<String>) {
  public companion object
}
