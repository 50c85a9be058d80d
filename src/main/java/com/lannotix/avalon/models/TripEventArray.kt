/*
 * Wraps a TripEvent array in a serializable class whose equality, hash and text form follow the
 * elements rather than the array reference.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
public data class TripEventArray(public val array: Array<TripEvent>) {
  public companion object {}
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (javaClass != other?.javaClass) return false
    other as TripEventArray
    // The arrays are compared element by element, so two distinct arrays holding equal events
    // still match.
    if (!array.contentEquals(other.array)) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return array.contentHashCode()
  }

  public override fun toString(): String {
    return "TripEventArray(array=${array.contentToString()})"
  }
}
