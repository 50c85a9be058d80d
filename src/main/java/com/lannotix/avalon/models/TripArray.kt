package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class TripArray (
  val array: Array<Trip>
) {

  // Arrays are compared and hashed by content, not by reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An exact class match is required, so the cast below cannot fail.
    if (other == null || javaClass != other.javaClass) return false
    other as TripArray
    return array.contentEquals(other.array)
  }

  /**
   * Must stay content-based to agree with equals.
   */
  override fun hashCode() = array.contentHashCode()

}
