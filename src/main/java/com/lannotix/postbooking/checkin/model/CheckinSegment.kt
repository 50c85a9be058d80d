/*
 * Holds one check-in segment's passengers and legs. Departure comes from the first leg and arrival
 * from the last, each preferring the estimated time over the scheduled one.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.lannotix.core.utils.isSet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CheckinSegment(
  @Json(name = "passengers")
  var passengers: List<CheckinPassenger>? = null,

  @Json(name = "segmentInfo")
  val segmentInfo: String? = null,

  @Json(name = "legs")
  var legs: List<SegmentLeg>? = null,
) {
  fun getDepartureDate(): String? = legs?.firstOrNull()?.let { it.etd ?: it.std }
  fun getArrivalDate(): String? = legs?.lastOrNull()?.let { it.eta ?: it.sta }
  /**
   * True if the etd of any leg passes isSet; null or empty legs give false.
   */
  fun isRescheduled(): Boolean = legs?.firstOrNull { it.etd.isSet() } != null
}
