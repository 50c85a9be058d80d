/*
 * Bundles the text of a one-time-code page, including its request and submit labels, attempt-limit
 * messages and hour and minute unit labels.
 */
package com.lannotix.sso.models

data class ChangeEmailOtpPage(
    val title: String,
    val subTitle: String ,
    val getNewOtp: String,
    val requestNewOtp: String,
    val requestNewOtpText: String,
    val submitContinue: String,
    val reachedMaximumOtpRequests: String,
    val maxOtpAttemptsReached: String,
    val oneOtpAttemptLeft: String,
    val otpAttemptsLeft: String,
    val hours: String,
    val minutes: String
)
