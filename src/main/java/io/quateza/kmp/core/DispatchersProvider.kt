/*
 * Exposes the coroutine dispatchers under two spellings: the capitalized fields are read once when
 * the object initializes, while the lowercase properties look the dispatcher up again on each
 * read.
 */
package io.quateza.kmp.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatchersProvider {
    @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
    @JvmField val Default: CoroutineDispatcher = Dispatchers.Default
    val default: CoroutineDispatcher get() = Dispatchers.Default
    val main: CoroutineDispatcher get() = Dispatchers.Main
    @JvmField val Main: CoroutineDispatcher = Dispatchers.Main
    val io: CoroutineDispatcher get() = Dispatchers.IO
}
