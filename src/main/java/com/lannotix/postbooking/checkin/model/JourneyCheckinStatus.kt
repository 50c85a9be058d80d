/*
 * Models a journey's check-in window read from JSON and classifies it from the status and upcoming
 * flags; if either flag is null, all three window checks return false.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JourneyCheckinStatus(
  @Json(name = "flightFlown") val flightFlown: Boolean? = true,
  @Json(name = "isCanceled") val isCanceled: Boolean? = true,
  @Json(name = "daysOrHours") val daysOrHours: String? = null,
  @Json(name = "status") val status: Boolean? = true,
  @Json(name = "upcoming") val upcoming: Boolean? = true,
  @Json(name = "timeLeft") val timeLeft: Int = 0
) {
  fun isCheckInClosed(): Boolean {
    return status == false && upcoming == false
  }

  fun isCheckInNotOpenYet(): Boolean {
    return status == false && upcoming == true
  }

  fun isCheckInOpen(): Boolean {
    return status == true && upcoming == true
  }

  /**
   * Compares with "days" ignoring case; a null daysOrHours returns false.
   */
  fun isRemainingInDays(): Boolean = daysOrHours.equals("days", true)
}
