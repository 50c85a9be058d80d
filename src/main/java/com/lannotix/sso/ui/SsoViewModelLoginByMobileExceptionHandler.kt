/*
 * Handles coroutine exceptions on the mobile login path by only forwarding the throwable to the
 * shared ClientException listener, with no analytics and no login state change.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SsoViewModelLoginByMobileExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement (key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)
    }
}
