/*
 * Serializable wrapper around an array of User, with equality and hashing based on the array's
 * elements.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
public data class UserArray(
    val `array`: Array<User>
) {
  // Arrays are compared by content, not by reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as UserArray
    if (!`array`.contentEquals(other.`array`)) return false
    return true
  }

  /**
   * Hashing the contents keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = `array`.contentHashCode()

  public companion object
}
