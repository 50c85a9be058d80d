/*
 * Companion factories named `object` that build an OTPGenerateRequestBody from the three required
 * fields plus zero, one or two leading optional fields; each field not passed keeps its
 * constructor default of null.
 */
package com.lannotix.sso.models

public fun OTPGenerateRequestBody.Companion.`object`(
    email: String,
    dialingCode: String,
    phoneNumber: String
): OTPGenerateRequestBody = OTPGenerateRequestBody(email, dialingCode, phoneNumber)

/**
 * cultureCode is passed by position, so purpose and channel stay null.
 */
public fun OTPGenerateRequestBody.Companion.`object`(
    email: String,
    dialingCode: String,
    phoneNumber: String,
    cultureCode: String?
): OTPGenerateRequestBody = OTPGenerateRequestBody(email, dialingCode, phoneNumber, cultureCode)

public fun OTPGenerateRequestBody.Companion.`object`(
    email: String,
    dialingCode: String,
    phoneNumber: String,
    cultureCode: String?,
    purpose: String?
): OTPGenerateRequestBody = OTPGenerateRequestBody(email, dialingCode, phoneNumber, cultureCode,
    purpose
)
