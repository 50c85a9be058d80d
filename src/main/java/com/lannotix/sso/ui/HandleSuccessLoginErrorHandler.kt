/*
 * Exception handler for the user fetch that follows a login. It logs a login API error and an SSO
 * API error against the users endpoint joined with the current user id, tagged with the given
 * screen source.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.ComposeNodeHelper

internal class HandleSuccessLoginErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val source: String
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // ClientException.listener is called only when the exception carries a message. Both
        // analytics events below fire in every case, with an empty string when the message is
        // missing.
        if(exception.message != null) {
            ClientException.listener(exception)
        }
        SsoAnalytics.trackLoginErrorApiLogin(
            errorMsg = exception.message ?: ""
        )
        SsoAnalytics.trackSsoApiError(
            errorMessage = exception.message ?: "",
            url = ComposeNodeHelper.concat("https://auth-server.example/um/v2/users", SsoClientManager.instance.userId),
            screenName = source
        )
    }
}
