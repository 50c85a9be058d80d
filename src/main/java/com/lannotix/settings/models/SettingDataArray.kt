/*
 * Serializable wrapper around an array of SettingData entries. It overrides equality, hashing and
 * text output so they use the array's contents rather than its identity.
 */
package com.lannotix.settings.models

import kotlinx.serialization.Serializable

@Serializable
data class SettingDataArray (
  val array: Array<SettingData>
) {
  // Arrays are compared by content, not by reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The javaClass comparison also rejects null and objects of any other type before the cast.
    if (javaClass != other?.javaClass) return false
    other as SettingDataArray
    if (!array.contentEquals(other.array)) return false
    return true
  }

  /**
   * Hashing the contents keeps hashCode consistent with the content-based equals.
   */
  override fun hashCode(): Int = array.contentHashCode()

  override fun toString(): String =
    "SettingDataArray(array=" + array.contentToString() + ")"
}
