package io.quateza.kmp.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** A scope on a dispatcher that outlives the caller: one failing child does not cancel the rest. */
class ContextScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    companion object {
        fun get(context: CoroutineContext): CoroutineScope = ContextScope(SupervisorJob() + context)
    }
}

/** A value computed once, by the first caller that suspends on it. */
class LazySuspend<T>(private val initializer: suspend () -> T) {
    private val mutex = kotlinx.coroutines.sync.Mutex()
    private var holder: Any? = UNSET

    suspend fun value(): T {
        mutex.lock()
        try {
            if (holder === UNSET) holder = initializer()
            @Suppress("UNCHECKED_CAST")
            return holder as T
        } finally {
            mutex.unlock()
        }
    }

    private object UNSET
}
