/*
 * Turns each emitted SSO state into page hooks and a completion reason on the view model,
 * collecting inside the view model's coroutine scope so collection stops when that scope is
 * cancelled. Authentication success runs the post-login hook, then either starts registration or
 * completes as logged in. MFA runs the post-MFA hook with the state token and then completes. Null
 * and unlisted states are ignored.
 */
package com.lannotix.sso.ui

import androidx.lifecycle.viewModelScope

import io.quateza.kmp.core.CommonFlow

import kotlinx.coroutines.launch

/**
 * Collects the given passkey-management state flow in the scope of [viewModel].
 */
class PasskeyStateCollector(@JvmField val viewModel: SsoViewModel) : (CommonFlow<SsoState?>) -> Unit {

    /**
     * Each call launches a separate coroutine, so invoking this twice collects both flows
     * concurrently.
     */
    override fun invoke(res: CommonFlow<SsoState?>) {
        viewModel.viewModelScope.launch {
            res.collect {
                when (it) {
                    is SsoState.AuthenticationSuccess -> {
                        SsoPageHooks.executeHook(
                            id = SsoPageHooks.POST_LOGIN,
                            token = it.tokens.accessToken
                        )
                        // The post-login hook has already fired by this point, so it runs whether
                        // or not registration follows.
                        if (viewModel.resolveAutomaticRegistration(it.tokens)) {
                            registrationManagement(viewModel, it.tokens, it.userName)
                        } else {
                            viewModel.complete(SsoCompletionReason.LOGGED_IN)
                        }
                    }

                    is SsoState.MfaRequired -> {
                        SsoPageHooks.executeHook(
                            id = SsoPageHooks.POST_MFA,
                            token = it.stateToken
                        )
                        viewModel.complete(SsoCompletionReason.OTP_REQUIRED)
                    }

                    is SsoState.RegistrationSuccess -> {
                        viewModel.complete(SsoCompletionReason.REGISTRATION_REQUIRED)
                    }

                    is SsoState.Error -> {
                        // Errors other than "unlock_account" end the flow as failed.
                        if (it.message != "unlock_account") {
                            viewModel.complete(SsoCompletionReason.ON_FAILED)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
