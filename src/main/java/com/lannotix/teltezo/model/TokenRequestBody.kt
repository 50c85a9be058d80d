/*
 * Carries a client id and a client secret, both required non-null strings, under snake_case JSON
 * keys.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TokenRequestBody(
  @Json(name = "client_id")
  val clientId: String,
  @Json(name = "client_secret")
  val clientSecret: String
)
