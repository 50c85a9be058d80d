/*
 * Exchanges a Google token and nonce for an access token through the client manager, always
 * passing userConfirmed as false. The result goes to the view model's success or failure handler
 * together with the mode, and only the failure handler also receives the scope.
 */
package com.lannotix.sso.ui

import kotlinx.coroutines.CoroutineScope

class SsoViewModelLoginViaGoogleCoroutine(
    private val viewModel: SsoViewModel,
    private val token: String,
    private val nonce: String,
    private val origin: String,
    private val mode: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.clientManager.getAccessTokenByGoogleAuthentication(
            refreshToken = token,
            nonce = nonce,
            userConfirmed = false,
            origin = origin
        ).onSuccess { authenticationResult ->
            viewModel.onLoginSuccess(result = authenticationResult, mode)
        }.onFailure { authenticationError ->
            viewModel.onLoginFailure(
                error = authenticationError,
                mode,
                scope
            )
        }
    }
}
