/*
 * Models a token reply whose three string fields all default to null, so an empty JSON object
 * decodes without error.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TokenResponse(
  @Json(name = "client_id")
  val clientId: String? = null,

  @Json(name = "token")
  val token: String? = null,

  @Json(name = "expiration_time")
  val expirationTime: String? = null
)
