/*
 * Holds one listing tab's settings: a required id and alwaysEnabled flag. When omitted, countries
 * defaults to an empty list and the upcoming fields default to null.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * centralized settings for MMB listing screen
 */

@Keep
@JsonClass(generateAdapter = true)
data class MMBListingTab(
    val id: String,
    val alwaysEnabled: Boolean,
    val countries: List<String>? = listOf(),
    val upcomingHours: Int? = null,
    val upcomingStatus: List<String>? = null
) {
  /**
   * Fixed tab id strings, such as "flights" and "travelmall", exposed as compile-time constants.
   */
  companion object {
    const val FLIGHT = "flights"
    const val SNAP = "snap"
    const val RIDE = "ride"
    const val HOTEL = "hotel"
    const val BEAUTY = "beauty"
    const val SHOP = "shop"
    const val TRAVEL_MALL = "travelmall"
    const val GIFT = "gift"
  }
}
