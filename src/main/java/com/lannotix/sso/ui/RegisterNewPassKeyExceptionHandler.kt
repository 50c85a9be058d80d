/*
 * Coroutine exception handler for passkey registration that only passes each uncaught exception to
 * ClientException.listener.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler

internal class RegisterNewPassKeyExceptionHandler :
    CoroutineExceptionHandler by CoroutineExceptionHandler({ _, exception ->
        ClientException.listener(exception)
    }) {
}
