/*
 * Nests one UserData under the "user" key for JSON, with build copying names and country into it.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UnlimitedUserDataBody(
  @Json(name = "user") val user: UserData? = null
) {
  companion object {
    /**
     * Unlike the redemption builder, every argument here is nullable and is passed through
     * unchanged.
     */
    fun build(
      firstName: String?,
      lastName: String?,
      countryCode: String?
    ): UnlimitedUserDataBody {
      return UnlimitedUserDataBody(
        UserData(
          firstName = firstName,
          lastName = lastName,
          countryCode = countryCode
        )
      )
    }
  }
}
