package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class GroupChannelArray(
  val array: Array<GroupChannel>
) {
  // Compares and hashes the array by content rather than by reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as GroupChannelArray

    // Compares element by element with GroupChannel.equals; hashCode below must stay consistent
    // with this.
    if (!array.contentEquals(other.array)) return false

    return true
  }

  override fun hashCode(): Int {
    return array.contentHashCode()
  }

  companion object {

  }
}
