/*
 * Client reference exchanged as JSON. All five fields are required and non-null, and the JSON key
 * GaId maps to gaId.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ClientRef(
  @Json(name = "channelHash")
  val channelHash: String,

  @Json(name = "locale")
  val locale: String,

  @Json(name = "roleCode")
  val roleCode: String,

  @Json(name = "ssoDetails")
  val ssoDetails: Customer360SsoDetails,

  @Json(name = "GaId")
  val gaId: String,
)
