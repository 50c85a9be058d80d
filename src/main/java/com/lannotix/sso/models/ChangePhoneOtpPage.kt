/*
 * Holds the text shown on a page that confirms a phone number change with one-time codes sent to
 * email and phone, including retry prompts, attempt-limit messages and hour and minute labels.
 */
package com.lannotix.sso.models

/**
 * All eighteen fields are non-null Strings with no defaults, so every text must be supplied when
 * the object is built.
 */
data class ChangePhoneOtpPage(
    val emailOtpTitle: String,
    val emailOtpSubTitle: String,
    val getEmailNewOtp: String,
    val requestNewEmailOtp: String,
    val requestNewEmailOtpText: String,
    val phoneOtpTitle: String,
    val phoneOtpSubTitle: String,
    val getPhoneNewOtp: String,
    val requestNewPhoneOtp: String,
    val requestNewPhoneOtpText: String,
    val phoneNumberChangedMsg: String,
    val submit: String,
    val reachedMaximumOtpRequests: String,
    val maxOtpAttemptsReached: String,
    val oneOtpAttemptLeft: String,
    val otpAttemptsLeft: String,
    val hours: String,
    val minutes: String
)
