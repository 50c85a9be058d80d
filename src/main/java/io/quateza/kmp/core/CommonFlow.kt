package io.quateza.kmp.core

import kotlinx.coroutines.flow.Flow

/** A Flow that clients hand out to callers on any platform. */
class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> by origin {
    fun asFlow(): Flow<T> = origin
}

fun <T> Flow<T>.asCommonFlow(): CommonFlow<T> = CommonFlow(this)
