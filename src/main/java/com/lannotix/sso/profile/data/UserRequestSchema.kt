/*
 * Request body pairing a uid with a nickname; both must be non-null strings.
 */
package com.lannotix.sso.profile.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserRequestSchema(
  val uid: String,
  val nickname: String
)
