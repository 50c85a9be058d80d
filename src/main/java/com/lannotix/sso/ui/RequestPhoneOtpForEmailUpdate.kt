/*
 * Requests a phone OTP for an email update, routing results to SsoViewModelCallback with indices 4
 * and 5, neither of which gets a scope.
 */
package com.lannotix.sso.ui

import app.config2.SsoViewModelCallback
import com.lannotix.sso.models.RequestOtpBody

internal fun requestPhoneOtpForEmailUpdate(
    viewModel: SsoViewModel,
    language: String?,
    countryCode: String?,
    phoneNumber: String?,
) {
    // A null language falls back to "en-GB", and a null dialing code or number becomes an empty
    // string.
    val lng = language ?: "en-GB"
    val requestOtpBody = RequestOtpBody(
        dialingCode = countryCode.orEmpty(),
        phoneNumber = phoneNumber.orEmpty(),
        cultureCode = lng
    )
    // Nothing is sent when the user is not logged in.
    if (viewModel.clientManager.isLoggedIn()) {
        viewModel.clientManager.requestPhoneOtpForEmailUpdate(
            requestOtpBody = requestOtpBody
        ).onSuccess(
            SsoViewModelCallback(viewModel, 4)
        ).onFailure(
            SsoViewModelCallback(viewModel, 5)
        )
    }
}
