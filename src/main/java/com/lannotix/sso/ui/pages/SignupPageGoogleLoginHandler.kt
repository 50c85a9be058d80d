/*
 * Awaits the navigation's Google sign-in callback, stores the returned pair in the shared state,
 * and only when it is non-null passes it to the view model's Google login and copies its second
 * element into the text state.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState

import app.sso.callbacks.PairValueSupplier

import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Coordinates the async Google sign-in flow: launches sign-in, stores the result, then delegates to [SsoViewModel.loginByGoogle]. */
class SignupPageGoogleLoginHandler(
    private val state: MutableState<Pair<String, String>?>,
    private val viewModel: SsoViewModel,
    private val navigation: SsoNavigation,
    private val valueState: MutableState<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A missing callback yields null, which still overwrites the stored pair.
        state.value = scope.async { SignupPageGoogleSignInLambda(navigation).invoke() }.await()
        if (state.value != null) {
            val value = state.value
            viewModel.loginByGoogle(true, credentialProvider = PairValueSupplier(value, 1))
            // The value was checked non-null, so the empty fallback only satisfies the nullable
            // type.
            valueState.value = value?.second ?: ""
        }
    }
}
