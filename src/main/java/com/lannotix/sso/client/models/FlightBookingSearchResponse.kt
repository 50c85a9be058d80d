/*
 * Carries a flight booking search result as a status string plus two flags.
 */
package com.lannotix.sso.client.models

import kotlinx.serialization.Serializable

@Serializable
public data class FlightBookingSearchResponse(
  val balanceDue: Boolean,
  val respStatus: String,
  val success: Boolean,
) {
  public companion object
}
