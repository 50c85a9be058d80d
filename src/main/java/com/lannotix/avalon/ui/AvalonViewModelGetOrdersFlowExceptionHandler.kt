/*
 * Coroutines holding this element, keyed by CoroutineExceptionHandler.Key, have their uncaught
 * exceptions passed to the shared ClientException listener, exactly as the fetchOrders handler
 * does.
 */
package com.lannotix.avalon.ui

import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler for getOrdersFlow jobs.
 */
class AvalonViewModelGetOrdersFlowExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context is not consulted.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener.invoke(exception)
    }
}
