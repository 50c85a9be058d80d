package com.lannotix.sso.models

/**
 * Factory for OTPGenerateForPhoneUpdateRequestBody with all defaults.
 */
fun OTPGenerateForPhoneUpdateRequestBody.Companion.`object`(): OTPGenerateForPhoneUpdateRequestBody =
    OTPGenerateForPhoneUpdateRequestBody()

/**
 * Factory for OTPGenerateForPhoneUpdateRequestBody.
 *
 * @param dialingCode Dialing code to set.
 */
fun OTPGenerateForPhoneUpdateRequestBody.Companion.`object`(dialingCode: String?): OTPGenerateForPhoneUpdateRequestBody =
    OTPGenerateForPhoneUpdateRequestBody(dialingCode = dialingCode)

/**
 * Factory for OTPGenerateForPhoneUpdateRequestBody.
 *
 * @param dialingCode Dialing code to set.
 * @param phoneNumber Phone number to set.
 */
fun OTPGenerateForPhoneUpdateRequestBody.Companion.`object`(dialingCode: String?, phoneNumber: String?): OTPGenerateForPhoneUpdateRequestBody =
    OTPGenerateForPhoneUpdateRequestBody(dialingCode = dialingCode, phoneNumber = phoneNumber)

/**
 * Factory for OTPGenerateForPhoneUpdateRequestBody.
 *
 * @param dialingCode Dialing code to set.
 * @param phoneNumber Phone number to set.
 * @param cultureCode Culture code to set.
 */
fun OTPGenerateForPhoneUpdateRequestBody.Companion.`object`(dialingCode: String?, phoneNumber: String?, cultureCode: String?): OTPGenerateForPhoneUpdateRequestBody =
    OTPGenerateForPhoneUpdateRequestBody(dialingCode = dialingCode, phoneNumber = phoneNumber, cultureCode = cultureCode)
