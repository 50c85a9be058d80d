/*
 * Handles failures while loading countries: each exception goes to ClientException.listener, then
 * both lists in the view model's countries state are replaced with empty lists.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class CountriesErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: SsoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)
        // The update applies the copy to the current state value, so only the two lists change.
        viewModel._countriesState.update {
            it.copy(
                first = listOf(),
                second = listOf()
            )
        }
    }
}
