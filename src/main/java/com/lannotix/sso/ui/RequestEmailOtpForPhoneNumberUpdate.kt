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
    // The phone number is sent in the body's second field (as the account copy of this call sends it), tagged with the phone-change purpose.
    val generateOtpForEmailChangeRequestBody = OTPGenerateByEmailRequestBody(
        email = email.orEmpty(),
        cultureCode = phoneNumber.orEmpty(),
        purpose = Purpose.PHONE_CHANGE.purpose
    )
    // When not logged in, nothing is requested and neither callback runs.
    if (viewModel.clientManager.isLoggedIn()) {
        viewModel.clientManager.requestEmailOtpForPhoneNumberUpdate(
            otpGenerateByEmailRequestBody = generateOtpForEmailChangeRequestBody
        ).onSuccess(
            SsoViewModelCallback(viewModel, 0)
        ).onFailure(
            SsoViewModelCallback(viewModel, scope, 1)
        )
    }

}
