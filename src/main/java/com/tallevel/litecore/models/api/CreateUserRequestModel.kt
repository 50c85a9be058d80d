/*
 * Serializable data class holding the fields needed to create a user: consent, client, passcode,
 * OTP token, personal details and device ID. A secondary constructor fills the personal fields
 * from a NewUserDetails so callers need not copy them one by one.
 */
package com.tallevel.litecore.models.api

import com.tallevel.litecore.models.Gender
import com.tallevel.litecore.models.domain.NewUserDetails
import kotlinx.serialization.Serializable

/**
 * nric, passport, expiryDate and email are the only nullable fields; every other field needs a
 * non-null value.
 */
@Serializable
data class CreateUserRequestModel(
    val consentId: String,
    val clientId: String,
    val passcode: String,
    val otpToken: String,
    val fullName: String,
    val phoneNum: String,
    val dateOfBirth: String,
    val nationality: String,
    val gender: Gender,
    val nric: String?,
    val passport: String?,
    val expiryDate: String?,
    val email: String?,
    val deviceId: String,
) {
    /**
     * Copies the nine personal fields from userModel in declaration order, while consent, client,
     * passcode, OTP token and device ID come straight from the caller.
     */
    constructor(
        consentId: String,
        clientId: String,
        passcode: String,
        otpToken: String,
        userModel: NewUserDetails,
        deviceId: String
    ) : this(
        consentId,
        clientId,
        passcode,
        otpToken,
        userModel.fullName,
        userModel.phoneNum,
        userModel.dateOfBirth,
        userModel.nationality,
        userModel.gender,
        userModel.nric,
        userModel.passport,
        userModel.expiryDate,
        userModel.email,
        deviceId
    )
}
