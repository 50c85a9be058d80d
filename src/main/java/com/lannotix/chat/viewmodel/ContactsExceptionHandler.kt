/*
 * Coroutine exception handler for the contacts flow that logs each exception it receives to crash
 * reporting, then records a getContacts API failure in the view model's analytics.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ContactsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ContactsViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        exception.run {
            CrashlyticsHolder.logException(exception)
            // The message may be null and is passed through unchanged.
            viewModel.analytics.trackChatGetContactsApiFailure(exception.message)
        }
}
