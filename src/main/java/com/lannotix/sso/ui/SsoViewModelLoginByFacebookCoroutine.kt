/*
 * Fetches the client for a Facebook login and passes the result, the sign-up flag, the token and
 * the kind to the view model. A failure only reaches analytics and changes no state here.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics

class SsoViewModelLoginByFacebookCoroutine(
    private val viewModel: SsoViewModel,
    private val signUp: Boolean,
    private val token: String,
    private val kind: String,
) {
    suspend operator fun invoke() {
        viewModel.clientManager.getClient().onSuccess { result ->
            viewModel.onFacebookLoginSuccess(result, signUp, token, kind)
        }.onFailure { error ->
            if (kind == "cancel_deletion") {
                // Kind is checked before signUp, so "cancel_deletion" reports a deletion auth
                // error even when signUp is true.
                SsoAnalytics.trackAccountDeletionAuthError(loginType = "facebook")
            } else if (signUp) {
                SsoAnalytics.trackFacebookSignUpFailure(error.message)
            } else {
                SsoAnalytics.trackFacebookSignInFailure(error.message)
            }
        }
    }
}
