/*
 * Carries an optional status and passenger ID, read from JSON keys "Status" and "PassengerID".
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FacesStatus (

  @SerialName("Status")
  val status: String? = null,

  @SerialName("PassengerID")
  val passengerID: String? = null

)
