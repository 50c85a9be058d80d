/*
 * Holds one serializable trip and, at construction, fills in its derived fields: the type from the
 * status, epoch-second strings from the date strings when those are absent, and stations looked up
 * from the origin and destination names when none are given.
 */
package com.lannotix.avalon.models

import io.quateza.kmp.core.models.ClientException
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class Trip @JvmOverloads constructor(
  val tripId: String? = null,
  var type: TripType? = null,
  val tripName: String? = null,
  val image: String? = null,
  val startDate: String? = null,
  val endDate: String? = null,
  var startDateUnix: String? = null,
  var endDateUnix: String? = null,
  val origin: String? = null,
  var originStation: Station? = null,
  val destination: String? = null,
  var destinationStation: Station? = null,
  val status: String? = null,
  val events: List<TripEvent>? = null,
  val actions: List<Action>? = null,
) {

  init {
    // The type is always derived from the status, replacing any given value
    type = when (status) {
      "confirmed" -> TripType.CLOSED
      "open" -> TripType.OPEN
      else -> null
    }

    // Fill in missing epoch-second values from the ISO dates
    if (startDateUnix.isNullOrEmpty()) {
      startDateUnix = getDateTimeInUnix(startDate)
    }
    if (endDateUnix.isNullOrEmpty()) {
      endDateUnix = getDateTimeInUnix(endDate)
    }

    // A station passed to the constructor is kept and the lookup is skipped.
    if (originStation == null) {
      originStation = Station.get(origin)
    }
    if (destinationStation == null) {
      destinationStation = Station.get(destination)
    }
  }

  /**
   * Gives null rather than an empty array when no actions are set.
   */
  fun getActionsArray(): Array<Action>? {
    return actions?.toTypedArray()
  }

  fun getEventsArray(): Array<TripEvent>? {
    return events?.toTypedArray()
  }

  @Serializable
  public enum class TripType {
    OPEN, CLOSED
  }

  fun json(): String {
    return toJson()
  }

  fun jsonPretty(): String {
    return toJsonPretty()
  }

  public companion object {
    @JvmStatic
    public fun builder(): TripBuilder = TripBuilder()
  }

  private fun getDateTimeInUnix(dateTime: String?): String? {
    return try {
      if (dateTime.isNullOrEmpty()) {
        null
      } else {
        // A string that is not a parsable instant, such as one without a zone offset, throws here.
        Instant.parse(dateTime).epochSeconds.toString()
      }
    } catch (e: Throwable) {
      // The error is reported and swallowed, so a bad date leaves the field null instead of
      // failing construction.
      ClientException.listener(e)
      null
    }
  }
}
