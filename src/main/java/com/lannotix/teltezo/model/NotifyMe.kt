/*
 * Holds one optional email, serialized under the JSON key "email".
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotifyMe(
  @Json(name = "email")
  val email: String? = null,
)
