/*
 * Handles coroutine exceptions on the passkey login path by forwarding the throwable to the shared
 * ClientException listener and logging a deletion auth error when kind is "cancel_deletion". For
 * every kind, it then writes the failure into the view model's login state.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.ui.pages.LoginState
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class SsoViewModelLoginByPasskeyExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val kind: String,
    private val viewModel: SsoViewModel,
) : AbstractCoroutineContextElement (key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)
        if (kind == "cancel_deletion") {
            SsoAnalytics.trackAccountDeletionAuthError(loginType = "passkey")
        }
        // Replaces the whole state with a fresh one carrying only the passkey error
        viewModel.loginMutableState.update {
            // Fields not named here, such as isLoading, take LoginState's defaults rather than
            // their earlier values. The error type is PASSKEY_LOGIN_ERROR whatever the throwable
            // is.
            LoginState(
                loginMethod = LoginMethod.PASSKEY,
                loginErrorMessage = exception.message,
                loginErrorType = SsoErrors.PASSKEY_LOGIN_ERROR,
            )
        }
    }
}
