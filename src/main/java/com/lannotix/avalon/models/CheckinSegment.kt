/*
 * Segment model whose rescheduled flag and dates are derived from its legs.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class CheckinSegment(
  var passengers: List<CheckinPassenger>? = null,
  val segmentInfo: String? = null,
  var legs: List<SegmentLeg>? = null,
) {
  fun isRescheduled(): Boolean {
    // Any leg with a non-empty etd counts, and null legs give false.
    return legs?.find { !it.etd.isNullOrEmpty() } != null
  }

  /**
   * Uses the last leg's eta, falling back to its sta, and is null when there are no legs.
   */
  val arrivalDate get() = legs?.lastOrNull()?.let { it.eta ?: it.sta }

  val departureDate get() = legs?.firstOrNull()?.let { it.etd ?: it.std }
}
