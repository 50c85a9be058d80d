/*
 * Serializable login request body carrying an OTP token, phone number, passcode, consent id,
 * client id, device id, device public key and optional device location readings, each under its
 * snake_case JSON key.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Latitude, longitude, accuracy and bearing are nullable strings, so a request can be built
 * without a location fix; every other field is a required non-null string.
 */
@Serializable
internal data class LoginLiteRequestModel(
    @SerialName("otp_token") val otpToken: String,
    @SerialName("handphone_number") val phoneNum: String,
    @SerialName("passcode") val passcode: String,
    @SerialName("consent_id") val consentId: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("device_id") val deviceId: String,
    @SerialName("device_public_key") val devicePublicKey: String,
    @SerialName("device_lat") val latitude: String?,
    @SerialName("device_long") val longitude: String?,
    @SerialName("device_accuracy") val accuracy: String?,
    @SerialName("device_bearing") val bearing: String?
)
