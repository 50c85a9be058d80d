/*
 * Serializable wrapper around a list of UserDetails, with an empty companion for extension
 * helpers.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable data class UserDetailsList(val list: List<UserDetails>) {
  public companion object
}
