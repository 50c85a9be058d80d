/*
 * Handles uncaught coroutine exceptions on the Google login path by sending the throwable to the
 * shared ClientException listener first and then logging analytics. Kind "cancel_deletion" logs
 * only the deletion auth error. Any other kind logs three events in order: an SSO API error, a
 * login API error, and a sign-up or sign-in failure.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SsoViewModelLoginByGoogleExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val kind: String,
    private val signUp: Boolean,
) : AbstractCoroutineContextElement (key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)
        if (kind == "cancel_deletion") {
            SsoAnalytics.trackAccountDeletionAuthError(loginType = "google")
        } else {
            // This event is sent before the login API event. Its screen name is "login" in every
            // case, and a null message becomes an empty string.
            SsoAnalytics.trackSsoApiError(
                errorMessage = exception.message ?: "",
                url = "https://sso.example/config/v2/clients/by-origin${SsoClientManager.instance.userId}",
                screenName = "login",
            )
            SsoAnalytics.trackLoginErrorApiGoogleLogin(
                exception.message ?: "",
                if (signUp) "signup-home" else "login"
            )
            if (signUp) {
                SsoAnalytics.trackGoogleSignUpFailure(exception.message)
            } else {
                SsoAnalytics.trackGoogleSignInFailure(exception.message)
            }
        }
    }
}
