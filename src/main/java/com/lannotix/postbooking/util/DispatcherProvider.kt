package com.lannotix.postbooking.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * An implementation can override io() to supply a different dispatcher.
 */
interface DispatcherProvider {

    /**
     * In JVM we use IO dispatcher
     */
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
