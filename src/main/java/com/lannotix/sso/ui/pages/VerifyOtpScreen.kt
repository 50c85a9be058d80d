package com.lannotix.sso.ui.pages

/**
 * The screen that opened the OTP page. The OTP callbacks branch on the ordinal: 1 resends the
 * two-factor email OTP, 2 logs in by mobile.
 */
enum class VerifyOtpScreen {
    SignUp,
    Email2FA,
    Mobile,
    ForgotPassword,
    RequestedOtp,
    VerifyAccountDialog
}
