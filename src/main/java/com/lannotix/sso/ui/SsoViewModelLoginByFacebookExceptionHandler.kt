/*
 * Handles uncaught coroutine exceptions on the Facebook login path by sending the throwable to the
 * shared ClientException listener first and then logging analytics chosen by kind and the sign-up
 * flag. Kind "cancel_deletion" logs only the deletion auth error. Any other kind logs three events
 * in order: a login API error, a sign-up or sign-in failure, and an SSO API error.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SsoViewModelLoginByFacebookExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val kind: String,
    private val signUp: Boolean,
) : AbstractCoroutineContextElement (key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)
        if (kind == "cancel_deletion") {
            SsoAnalytics.trackAccountDeletionAuthError(
                loginType = "facebook"
            )
        } else {
            // A null message is sent as an empty string. The screen name is "signup-home" when
            // signUp is true and "login" otherwise.
            SsoAnalytics.trackLoginErrorApiFacebookLogin(
                exception.message ?: "",
                if (signUp) "signup-home" else "login"
            )
            if (signUp) {
                SsoAnalytics.trackFacebookSignUpFailure(exception.message)
            } else {
                SsoAnalytics.trackFacebookSignInFailure(exception.message)
            }
            // The URL is a fixed prefix with the client manager's userId appended, and the screen
            // name follows signUp in the same way as above.
            SsoAnalytics.trackSsoApiError(
                errorMessage = exception.message ?: "",
                url = "https://sso.example/config/v2/clients/by-origin${SsoClientManager.instance.userId}",
                screenName = if (!signUp) "login" else "signup-home",
            )
        }
    }
}
