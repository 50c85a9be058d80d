/*
 * Holds a notify-me record's id, email and created/updated timestamps, each nullable and
 * defaulting to null, read from snake_case JSON keys.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotifyMeResponse(
  @Json(name = "id")
  val id: Int? = null,
  @Json(name = "email")
  val email: String? = null,
  @Json(name = "created_at")
  val createdAt: String? = null,
  @Json(name = "updated_at")
  val updatedAt: String? = null,
)
