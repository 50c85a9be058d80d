/*
 * Pairs an optional response with a mutable fromGet flag, defaulting to false and serialized under
 * that same name.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UnlimitedUserData(
  @Json(name = "response") val response: UnlimitedUserDataResponse? = null,
  @Json(name = "fromGet") var fromGet: Boolean = false
)
