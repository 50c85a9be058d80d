/*
 * Handles a failed Facebook authorization coroutine. It reports the exception to
 * ClientException.listener, then sends two analytics events tagged with the screen source: a
 * Facebook login error and an SSO API error for the Facebook authorization URL joined with the
 * current user id.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.ComposeNodeHelper

internal class FacebookErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val source: String
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)
        // The error message falls back to the cause's message, then to an empty string. The
        // generic API error below uses only the exception's own message.
        SsoAnalytics.trackLoginErrorApiFacebookLogin(
            errorMsg = exception.message ?: exception.cause?.message ?: "",
            screenName = source
        )
        SsoAnalytics.trackSsoApiError(
            errorMessage = exception.message ?: "",
            url = ComposeNodeHelper.concat(
                "https://auth-server.example/auth/v2/authorization/mobile/facebook",
                SsoClientManager.instance.userId
            ),
            screenName = source
        )
    }
}
