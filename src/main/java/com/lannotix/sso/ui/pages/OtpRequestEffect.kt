/*
 * When the login state shows an OTP was requested, hands the entered phone number and country code
 * to the view model as a phone-verification OTP state.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import com.lannotix.sso.models.Purpose
import com.lannotix.sso.ui.SsoViewModel

internal suspend fun otpRequestEffect(
	phoneNumber: MutableState<TextFieldValue>,
	countryCode: MutableState<TextFieldValue>,
	model: SsoViewModel,
	loginViewState: State<LoginState>
) {
	if (loginViewState.value.requestedOtp) {
		model.verifyOtpViewState(
			VerifyOtpState(
				phoneNumber.value.text,
				countryCode.value.text.trim(),
				purpose = Purpose.PHONE_VERIFICATION.purpose,
			)
		)
	}
}
