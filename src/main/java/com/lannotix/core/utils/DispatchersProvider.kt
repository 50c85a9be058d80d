package com.lannotix.core.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Returns the shared coroutine dispatchers from one place, the same ones as Dispatchers.
 */
object DispatchersProvider {
    fun getIO(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    fun getMain(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}
