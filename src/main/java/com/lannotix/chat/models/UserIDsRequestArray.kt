/*
 * Serializable wrapper around an array of UserIDsRequest whose equals and hashCode use the array's
 * contents, not its reference, so the two stay consistent.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable data class UserIDsRequestArray(val array: Array<UserIDsRequest>) {
  public companion object {}
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || UserIDsRequestArray::class.java != other::class.java) return false

    other as UserIDsRequestArray

    // Compares elements pairwise in order, using each UserIDsRequest's data-class equals.
    if (!array.contentEquals(other.array)) return false

    return true
  }


  public override fun hashCode(): Int {
    return array.contentHashCode()
  }

}
