/*
 * Runs the Facebook sign-in. The client manager exchanges the Facebook access token for an SSO
 * token. On success, control passes to the view model's handleSuccessLogin with the FACEBOOK
 * method and source. On failure, the error is written into the login state and a failed login is
 * logged.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.LoginMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class FacebookLoginTask(
    private val viewModel: SsoViewModel,
    private val facebookAccessToken: String,
    private val locale: String,
    private val source: String
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.clientManager.getAccessTokenByFacebookAuthentication(
            facebookAccessToken = facebookAccessToken,
            inviteIfBiometricLoginExist = false,
            languageId = locale
        ).onSuccess { access ->
            viewModel.handleSuccessLogin(
                method = LoginMethod.FACEBOOK,
                source = source
            )
        }.onFailure {
            // The error shown is only the cause's message, so it is null when the failure has no
            // cause. The firestoreLoginInfo field is also cleared.
            viewModel.loginMutableState.update { state ->
                state.copy(
                    loginMethod = LoginMethod.FACEBOOK,
                    loggingIn = false,
                    error = it.cause?.message,
                    firestoreLoginInfo = null
                )
            }
            SsoAnalytics.trackLoginFail(
                errorMessage = it.message ?: "",
                vendor = "facebook",
                source = source
            )
        }
    }
}
