/*
 * Password-reset exception handler that only passes each uncaught exception to
 * ClientException.listener. It changes no view model state and sends no analytics, unlike the
 * email and login handlers.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ResetPasswordErrorHandler(
    key: CoroutineExceptionHandler.Key,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)
    }
}
