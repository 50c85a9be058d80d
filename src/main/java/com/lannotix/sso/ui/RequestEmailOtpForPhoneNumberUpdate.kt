package com.lannotix.sso.ui

import app.config2.SsoViewModelCallback
import com.lannotix.sso.models.OTPGenerateByEmailRequestBody
import com.lannotix.sso.models.Purpose
import kotlinx.coroutines.CoroutineScope

internal fun requestEmailOtpForPhoneNumberUpdate(
    scope: CoroutineScope,
    viewModel: SsoViewModel,
    email: String?,
    phoneNumber: String?,
) {
    // The phone number is sent as the target, tagged with the phone-change purpose.
    val generateOtpForEmailChangeRequestBody = OTPGenerateByEmailRequestBody(
        email = email,
        target = phoneNumber,
        purpose = Purpose.PHONE_CHANGE.purpose
    )
    // When not logged in, nothing is requested and neither callback runs.
    if (viewModel.clientManager.isLoggedIn()) {
        viewModel.clientManager.requestEmailOtpForPhoneNumberUpdate(
            otpByEmailRequestBody = generateOtpForEmailChangeRequestBody
        ).onSuccess(
            SsoViewModelCallback(viewModel, 0)
        ).onFailure(
            SsoViewModelCallback(viewModel, scope, 1)
        )
    }

}
