/*
 * Signs in with a username and password. The client manager exchanges the credentials for a token,
 * and on success control passes to the view model's handleSuccessLogin with the USERNAME method.
 * On failure, the login state is updated and three analytics events are sent.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.LoginMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import unnamed.ComposeNodeHelper

internal class LoginByEmailTask(
    private val viewModel: SsoViewModel,
    private val username: String,
    private val password: String,
    private val source: String
) {
    suspend fun run(scope: CoroutineScope) {
        // The source is sent as oauthType in the token request and also tags the failure
        // analytics.
        viewModel.clientManager.getAccessTokenByCredentials(
            username = username,
            password = password,
            oauthType = source
        ).onSuccess { access ->
            viewModel.handleSuccessLogin(
                method = LoginMethod.USERNAME
            )
        }.onFailure { error ->
            viewModel.loginMutableState.update { state ->
                state.copy(
                    loginMethod = LoginMethod.USERNAME,
                    loggingIn = false,
                    error = error.cause?.message ?: error.message
                )
            }

            // The failure update above sets the method, clears loggingIn and sets the error text,
            // preferring the cause's message. Other fields keep their values.
            SsoAnalytics.trackLoginFail(
                errorMessage = error.message ?: "",
                vendor = "username",
                source = source
            )
            // The SSO API error uses source as the screen name, while the login API error below is
            // always reported with the screen name login and a null error code.
            SsoAnalytics.trackSsoApiError(
                errorMessage = error.message ?: "",
                url = ComposeNodeHelper.concat(
                    "https://auth-server.example/auth/v2/authorization/by-credentials",
                    SsoClientManager.instance.userId
                ),
                screenName = source
            )
            SsoAnalytics.trackLoginApiError(
                errorMessage = error.message,
                functionality = "Username SignIn",
                errorCode = null,
                screenName = "login",
                key = ""
            )
        }
    }
}
