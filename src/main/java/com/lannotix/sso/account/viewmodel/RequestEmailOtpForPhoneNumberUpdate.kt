/*
 * Asks the SSO client to send an email OTP for changing the phone number. The request state is set
 * to success only once the awaited reply carries a creation time.
 */
package com.lannotix.sso.account.viewmodel

import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.account.models.State
import com.lannotix.sso.models.OTPGenerateByEmailRequestBody
import com.lannotix.sso.models.Purpose

import io.quateza.kmp.core.await

import kotlinx.coroutines.flow.update

internal suspend fun ProfileInfoViewModel.requestEmailOtpForPhoneNumberUpdate(
    email: String,
    phoneNumber: String
) {
    val purpose = Purpose.PHONE_CHANGE.purpose

    val body = OTPGenerateByEmailRequestBody(email, phoneNumber, purpose)

    // When logged out, this returns without a call or any state change.
    if (!SsoManager.isLoggedIn()) return
    val response =
        ssoClientManager.requestEmailOtpForPhoneNumberUpdate(body).await()
    // A null reply or a missing createdAt leaves the request state unchanged.
    if (response?.createdAt != null) {
        _requestEmailOtpState.update { State.Success }
    }
}
