/*
 * Supplies coroutine dispatchers by keeping the interface's default IO dispatcher unchanged.
 */
package com.lannotix.postbooking.util

import kotlinx.coroutines.CoroutineDispatcher

class DefaultDispatcherProvider: DispatcherProvider {
    override fun io(): CoroutineDispatcher {
        return super.io()
    }
}
