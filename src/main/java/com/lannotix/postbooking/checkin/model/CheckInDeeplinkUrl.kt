/*
 * Wraps a single non-null url string that JSON must supply.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CheckInDeeplinkUrl(
  val url: String
)
