package com.lannotix.sso.otp.data.verifyOtp.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Verify otp response model
 *
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class VerifyOtpResponse(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val userId: String? = null
): Parcelable
