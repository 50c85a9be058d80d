/*
 * Handles coroutine exceptions on the Google access-token path by forwarding the throwable to the
 * shared ClientException listener. It then logs two analytics events that use kind as the screen
 * name, for every kind and with no state change.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SsoViewModelLoginViaGoogleExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val kind: String,
) : AbstractCoroutineContextElement (key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)
        SsoAnalytics.trackLoginErrorApiGoogleLogin(
            exception.message
                ?: exception.cause?.message ?: "",
            kind
        )

        SsoAnalytics.trackSsoApiError(
            errorMessage = exception.message ?: "",
            url = "https://sso.example/auth/v2/authorization/mobile/google${SsoClientManager.instance.userId}",
            screenName = kind,
        )
    }
}
