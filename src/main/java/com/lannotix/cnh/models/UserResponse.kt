/*
 * Serializable user view over an array of sessions, with content-based equality.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(
    val sessions: Array<Session>,
    val id: String? = sessions.firstOrNull()?.userId,
    val total: Int = sessions.size,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as UserResponse

    // contentEquals compares the elements, while == on arrays only compares references.
    if (!sessions.contentEquals(other.sessions)) return false
    if (id != other.id) return false
    if (total != other.total) return false

    return true
  }

  /**
   * Hashes the array by content so that the hash stays in step with equals.
   */
  override fun hashCode(): Int {
    var result = sessions.contentHashCode()
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + total
    return result
  }
}
