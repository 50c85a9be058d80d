/*
 * Profile record parsed from JSON; every field is nullable, and the JSON key "status" fills
 * statusCode.
 */
package com.lannotix.sso.profile.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserHandleSchema(
  val id: String?,
  val nickname: String?,
  @Json(name = "name")
  val name: String?,
  @Json(name = "message")
  val message: String?,
  @Json(name = "status")
  val statusCode: String?
)
