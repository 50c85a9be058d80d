/*
 * Exception handler for credential login whose reporting depends on the action it was built with.
 * Every failure first goes to ClientException.listener. A cancel_deletion action logs only an
 * account-deletion auth error. Any other action, including null, logs an SSO API error for the
 * by-credentials endpoint joined with the current user id, plus a login API error.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.ComposeNodeHelper

internal class LoginByEmailErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val action: String?
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)

        // A null action matches no string literal, so it takes the else branch.
        when (action) {
            "cancel_deletion" -> {
                SsoAnalytics.trackAccountDeletionAuthError(
                    loginType = "email",
                )
            }
            else -> {
                SsoAnalytics.trackSsoApiError(
                    errorMessage = exception.message ?: "",
                    url = ComposeNodeHelper.concat(
                        "https://auth-server.example/auth/v2/authorization/by-credentials",
                        SsoClientManager.instance.userId
                    ),
                    screenName = "login"
                )
                // This handler always passes a null error code and an empty key.
                SsoAnalytics.trackLoginApiError(
                    errorMessage = exception.message,
                    functionality = "Username SignIn",
                    errorCode = null,
                    screenName = "login",
                    key = ""
                )
            }
        }
    }
}
