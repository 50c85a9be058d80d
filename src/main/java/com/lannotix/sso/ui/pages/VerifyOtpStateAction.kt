/*
 * Suspendable action that pushes a verification view state into the view model according to the
 * observed OTP request result. On success it builds the state from the country code and phone
 * inputs; otherwise it clears the state unless a load is in progress.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.ui.SsoViewModel
import app.util.CommonHelpers.concatPair

internal class VerifyOtpStateAction(
    private val countryCodeState: MutableState<String>,
    private val phoneState: MutableState<TextFieldValue>,
    private val model: SsoViewModel,
    private val requestState: State<RequestOtpState>,
    private val loadingState: MutableState<Boolean>,
) {
    public suspend operator fun invoke() {
        val currentRequestStateHolder: State<RequestOtpState> = requestState
        // The flag ends up true only when success is exactly true.
        var succeeded: Boolean = true
        if (currentRequestStateHolder.value.success != succeeded) {
            succeeded = false
        }
        if (succeeded) {
            val currentModel: SsoViewModel = model
            currentModel.verifyOtpViewState(
                VerifyOtpState(
                    dialingCode = countryCodeState.value.replace("+", ""),
                    mobilePhone = concatPair(
                        countryCodeState.value.replace("+", ""),
                        phoneState.value.text,
                    ),
                )
            )
        } else if (!loadingState.value) {
            model.verifyOtpViewState(VerifyOtpState())
        }
    }
}
