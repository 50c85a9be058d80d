/*
 * Login result holding tokens, user profile fields and an optional two-factor token, all nullable
 * except updateForm. The mutable token, userId and password fields can be changed after parsing.
 */
package com.lannotix.sso.remote.login.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LoginResponse(
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var userId: String? = null,
    val loyaltyId: String? = null,
    val updateForm: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val dialingCode: String? = null,
    val mobilePhone: String? = null,
    val state: String? = null,
    var password:String? = null,
    val twoFAToken: String? = null
) {
  /**
   * Builds a token-only response in which the profile strings and password are empty strings
   * rather than null, while twoFAToken keeps its null default.
   */
  constructor(accessToken: String?, refreshToken: String?, userId: String?): this(
      accessToken,
      refreshToken,
      userId,
      loyaltyId = "",
      updateForm = false,
      firstName = "",
      lastName = "",
      gender = "",
      dialingCode = "",
      mobilePhone = "",
      state = "",
      password = ""
  )
}
