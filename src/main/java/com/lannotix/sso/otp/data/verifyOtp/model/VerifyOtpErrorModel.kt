/*
 * Holds an error reply with a code, a message, an attempts-left count and exp, all nullable and
 * read from JSON through Moshi.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VerifyOtpErrorModel(
  val code: String? = null,
  val message: String? = null,
  val attemptsLeft: Int?,
  val exp: String? = null
)
