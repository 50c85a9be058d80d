package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class UserDetailsArray(
    val array: Array<UserDetails>,
) {
  // Compares and hashes the array by content rather than by reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as UserDetailsArray
    if (!array.contentEquals(other.array)) return false
    return true
  }

  override fun hashCode(): Int {
    // Content hash matches the content-based equals, so equal arrays give equal hashes.
    return array.contentHashCode()
  }

  /**
   * Empty companion gives the converters an extension receiver.
   */
  companion object {
  }
}
