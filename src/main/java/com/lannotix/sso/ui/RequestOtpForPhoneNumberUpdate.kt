/*
 * Requests an OTP for a phone number update, sending a null dialing code or number as an empty
 * string. Results go to SsoViewModelCallback with indices 2 and 3, and only the failure callback
 * gets the scope.
 */
package com.lannotix.sso.ui

import app.config2.SsoViewModelCallback
import com.lannotix.sso.models.RequestOtpBody
import kotlinx.coroutines.CoroutineScope

internal fun requestOtpForPhoneNumberUpdate(
    scope: CoroutineScope,
    viewModel: SsoViewModel, countryCode: String?, mobileNumber: String?, language: String?,
) {

    // No login check is made before this call.
    viewModel.clientManager.requestOtpForPhoneNumberUpdate(
        RequestOtpBody(
            dialingCode = countryCode.orEmpty(),
            phoneNumber = mobileNumber.orEmpty(),
            cultureCode = language
        )
    ).onSuccess(
        SsoViewModelCallback(viewModel, 2)
    ).onFailure(
        SsoViewModelCallback(viewModel, scope, 3)
    )
}
