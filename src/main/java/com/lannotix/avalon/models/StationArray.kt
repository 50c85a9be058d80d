/*
 * Wraps an array of Station for serialization, and bases equality, hashing and text on the array's
 * elements rather than on the array reference.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class StationArray (
  val array: Array<Station>
) {
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    // A null other or a subclass instance gives false, so the cast below is only reached for an
    // exact StationArray.
    return (this::class == other?.let{it::class}) && (
                      array.contentEquals((other as StationArray).array))
  }

  override fun hashCode(): Int {
    return array.contentHashCode()                   }

  override fun toString(): String =
    "StationArray(" +
        "array=${array.contentToString()}" +
        ")"

}
