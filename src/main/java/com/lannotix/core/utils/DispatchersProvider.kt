/*
 * Exposes the IO and Main coroutine dispatchers under several names. These are JVM fields in two
 * casings plus two getter functions, and all of them return the same Dispatchers instances.
 */
package com.lannotix.core.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatchersProvider {
    @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
    @JvmField val Main: CoroutineDispatcher = Dispatchers.Main
    @JvmField val main: CoroutineDispatcher = Dispatchers.Main

    fun getIO(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    fun getMain(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}
