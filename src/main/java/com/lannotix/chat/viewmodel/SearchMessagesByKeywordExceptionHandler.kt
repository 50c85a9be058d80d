/*
 * Coroutine exception handler for keyword search that sets the search flow to an empty error
 * resource, so the UI leaves loading, and then logs the exception.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.core.mvvm.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SearchMessagesByKeywordExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: ChatViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        model._searchMessagesFlow.value = Resource.error()
        model.crashlyticsHolder.logException(throwable)
    }
}
