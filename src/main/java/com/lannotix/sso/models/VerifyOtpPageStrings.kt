/*
 * Groups the text for a one-time-password verification page into one immutable value, with
 * separate email variants of the title and subtitle.
 */
package com.lannotix.sso.models

/**
 * No field is nullable or has a default, so callers must supply all nineteen strings; being a data
 * class, two instances compare equal when every string matches.
 */
data class VerifyOtpPageStrings(
    val title: String,
    val titleEmail: String,
    val subTitle: String,
    val subTitleEmail: String,
    val getNewOtp: String,
    val requestNewOtp: String,
    val requestNewOtpOrUpdateMobileNumber: String,
    val requestNewOtpText: String,
    val submit: String,
    val userNotAuthorizedToRequestResource: String,
    val getNewOtpOrUpdateMobileNumber: String,
    val updateMobileNumber: String,
    val verifyOtpInSeconds: String,
    val maxOtpAttemptsReached: String,
    val oneOtpAttemptLeft: String,
    val otpAttemptsLeft: String,
    val reachedMaximumOtpRequests: String,
    val hours: String,
    val minutes: String
)
