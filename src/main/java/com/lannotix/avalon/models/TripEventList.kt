/*
 * Wraps a List of TripEvent in a serializable class; equals, hashCode and toString delegate to the
 * list, which already compares by content.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
public data class TripEventList(public val list: List<TripEvent>) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other == null || other !is TripEventList) return false
    if (list != other.list) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return list.hashCode()
  }

  public override fun toString(): String {
    return "TripEventList(list=$list)"
  }
}
