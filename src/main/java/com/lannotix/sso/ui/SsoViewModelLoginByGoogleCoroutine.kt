/*
 * Fetches the client for a Google login and hands the result, the sign-up flag and the kind to the
 * view model, then runs the caller's callback. A failure only reaches analytics.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics

class SsoViewModelLoginByGoogleCoroutine(
    private val viewModel: SsoViewModel,
    private val signUp: Boolean,
    private val onLoginSuccess: () -> Unit,
    private val kind: String,
) {
    suspend operator fun invoke() {
        viewModel.clientManager.getClient().onSuccess { result ->
            viewModel.onGoogleLoginSuccess(result, signUp, kind)

            // Runs only after the view model has handled the result and is never called on
            // failure.
            onLoginSuccess()
        }.onFailure { error ->
            if (kind == "cancel_deletion") {
                SsoAnalytics.trackAccountDeletionAuthError(loginType = "google")
            } else if (signUp) {
                SsoAnalytics.trackGoogleSignUpFailure(error.message)
            } else {
                SsoAnalytics.trackGoogleSignInFailure(error.message)
            }
        }
    }
}
