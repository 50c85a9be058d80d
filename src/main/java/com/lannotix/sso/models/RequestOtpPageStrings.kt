/*
 * Bundles every text shown on the OTP request page into one value, so a caller builds it once and
 * passes it on instead of many separate strings.
 */
package com.lannotix.sso.models

/**
 * No property has a default or allows null, so each string must be supplied on construction; being
 * a data class, two instances are equal when all strings match.
 */
data class RequestOtpPageStrings(
    val title: String,
    val subTitle: String,
    val updateMobileNumberText: String,
    val givenName: String,
    val surName: String,
    val requestOtp: String,
    val nameErrorMalformed: String,
    val fieldRequired: String,
    val notValid: String,
    val popularCountries: String,
    val dialingCode: String,
    val tnc: String,
    val privacyPolicy: String,
    val termsOfUse: String,
    val reachedMaximumOtpRequests: String,
    val maxOtpAttemptsReached: String,
    val oneOtpAttemptLeft: String,
    val otpAttemptsLeft: String,
    val hours: String,
    val minutes: String,
    val notificationText: String,
    val notificationLinkText: String,
)
