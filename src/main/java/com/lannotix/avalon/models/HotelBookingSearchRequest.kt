/*
 * Serializable record of three required, non-null strings.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
public data class HotelBookingSearchRequest(
  public val email: String,

  public val lastName: String,

  public val orderNumber: String,
)
