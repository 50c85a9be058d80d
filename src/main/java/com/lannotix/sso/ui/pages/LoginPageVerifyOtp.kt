/*
 * Navigates once to the email two-factor OTP verification screen when otpState holds an email,
 * building the OTP request from the user in loginState. isRedirecting is a caller-owned guard that
 * this function sets but never clears.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.withVerifyOtp

private fun loginPageVerifyOtp(
    channel: String,
    navController: NavHostController,
    otpState: State<LoginState>,
    isRedirecting: MutableState<Boolean>,
    loginState: State<LoginState>
) {
    // With a null email the call does nothing.
    if (otpState.value.email != null) {
        // Navigate only once while a redirect is pending
        if (isRedirecting.value) return
        // Set before navigating so any later call returns at the check above instead of pushing
        // the screen again.
        isRedirecting.value = true

        val body = OTPGenerateRequestBody(
            email = loginState.value.user?.email ?: "",
            dialingCode = loginState.value.user?.dialingCode ?: "",
            phoneNumber = loginState.value.user?.phoneNumber ?: "",
            channel = channel,
            purpose = Purpose.PHONE_VERIFICATION.purpose
        )

        navController.navigate(
            route = SsoPages.VerifyOtp.withVerifyOtp(body, VerifyOtpScreen.Email2FA)
        )
    }
}
