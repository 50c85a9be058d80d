/*
 * Requests a one-time code for a mobile number and writes the outcome into the view model's login
 * state. The dial code and phone are joined as given with no separator, so "+44" and "7700" become
 * "+447700".
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.LoginMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SsoViewModelLoginByMobileCoroutine(
    private val viewModel: SsoViewModel,
    private val dialCode: String,
    private val phone: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.clientManager.loginByMobile(
            mobile = dialCode + phone
        )
            .onSuccess {
                SsoAnalytics.trackCodeRequested()
                // Success marks the code as requested and clears both error fields. Both branches
                // set the method to OTP and stop loading.
                viewModel.loginMutableState.update { state ->
                    state.copy(
                        loginMethod = LoginMethod.OTP,
                        requestedOtp = true,
                        isLoading = false,
                        loginErrorType = null,
                        loginErrorMessage = null
                    )
                }
            }.onFailure {
                // requestedOtp keeps its earlier value here, and the error type comes from calling
                // toSsoError on the throwable.
                viewModel.loginMutableState.update { state ->
                    state.copy(
                        loginErrorMessage = it.message,
                        loginErrorType = it.toSsoError(),
                        loginMethod = LoginMethod.OTP,
                        isLoading = false
                    )
                }
            }
    }
}
