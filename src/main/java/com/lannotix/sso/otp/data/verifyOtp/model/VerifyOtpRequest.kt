package com.lannotix.sso.otp.data.verifyOtp.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Verify otp model
 *
 */
@JsonClass(generateAdapter = true)
@Keep
data class VerifyOtpRequest(
  val dialingCode: String,
  val phoneNumber: String,
  var otp: String,
  val firstName: String,
  val lastName: String,
  val gender: String,
  val state: String
)
