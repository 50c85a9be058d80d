/*
 * Wraps a mutable list of Station for serialization, and bases equality and hashing on the list's
 * elements.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class StationList (
  val list: MutableList<Station>
) {
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    return (this::class == other?.let{it::class}) && (
                      list == (other as StationList).list)
  }

  override fun hashCode(): Int {
    // Changing the list after storing this in a hashed collection changes this value.
    return list.hashCode()                   }

  override fun toString(): String =
    "StationList(" +
        "list=${list}" +
        ")"
}
