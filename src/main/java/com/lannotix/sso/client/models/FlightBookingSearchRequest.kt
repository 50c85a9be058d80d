/*
 * Serializable request model whose JSON keys match the property names. Only originCode is
 * optional, and it defaults to null when absent.
 */
package com.lannotix.sso.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlightBookingSearchRequest(
  @SerialName("cultureCode")
  val cultureCode: String,
  @SerialName("device")
  val device: Int,
  @SerialName("isLoggedIn")
  val isLoggedIn: Int,
  @SerialName("lastName")
  val lastName: String,
  @SerialName("originCode")
  val originCode: String? = null,
  @SerialName("recordLocator")
  val recordLocator: String,
)
