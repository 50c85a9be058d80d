/*
 * Coroutine exception handler for email updates: it forwards the exception, stores its message,
 * clears submitting and leaves a null state null.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class UpdateEmailExceptionHandler(private val viewModel: SsoViewModel) :
    CoroutineExceptionHandler by CoroutineExceptionHandler({ _, exception ->
        ClientException.listener(exception)
        viewModel._updateEmailState.update {
            it?.copy(errorMessage = exception.message, submitting = false)
        }
    })
