/*
 * Completes a login by fetching the user through the client manager. On success, the user and the
 * login method go to the view model's loginResponseMapToAPIResponse. On failure, the login state
 * is reset and three analytics events are sent, tagged with the method's value and the source.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.LoginMethod
import kotlinx.coroutines.flow.update
import unnamed.ComposeNodeHelper

internal class HandleSuccessLoginTask(
    val viewModel: SsoViewModel,
    val method: LoginMethod,
    val source: String
) {
    suspend fun run() {
        // On failure, the error text prefers the cause's message and falls back to the error's
        // own. The loggingIn flag ends false and firestoreLoginInfo is cleared.
        viewModel.clientManager.fetchUser().onSuccess {
            viewModel.loginResponseMapToAPIResponse(method, it)
        }.onFailure { error ->

            viewModel.loginMutableState.update { state ->
                state.copy(
                    loginMethod = method,
                    loggingIn = false,
                    error = error.cause?.message ?: error.message,
                    firestoreLoginInfo = null
                )
            }

            SsoAnalytics.trackLoginFail(
                errorMessage = error.message ?: "",
                vendor = method.value,
                source = source
            )
            SsoAnalytics.trackLoginErrorApiLogin(
                errorMsg = error.message ?: ""
            )

            SsoAnalytics.trackSsoApiError(
                errorMessage = error.message ?: "",
                url = ComposeNodeHelper.concat("https://auth-server.example/um/v2/users", SsoClientManager.instance.userId),
                screenName = source
            )
        }
    }
}
