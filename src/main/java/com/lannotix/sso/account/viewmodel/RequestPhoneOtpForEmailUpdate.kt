/*
 * Asks the SSO client to send a phone OTP for changing the email address. The locale defaults to
 * en-GB, and the state becomes success when the reply has a creation time.
 */
package com.lannotix.sso.account.viewmodel

import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.account.models.State
import com.lannotix.sso.models.RequestOtpBody

import io.quateza.kmp.core.await

import kotlinx.coroutines.flow.update

internal suspend fun ProfileInfoViewModel.requestPhoneOtpForEmailUpdate(
    locale: String?,
    email: String,
    phoneNumber: String
) {
    val registerLanguage = locale ?: "en-GB"

    val body = RequestOtpBody(email, phoneNumber, registerLanguage)

    // When logged out, this returns and leaves the state untouched.
    if (!SsoManager.isLoggedIn()) return
    val response =
        ssoClientManager.requestPhoneOtpForEmailUpdate(body).await()
    if (response.createdAt != null) {
        _requestPhoneOtpState.update { State.Success }
    }
}
