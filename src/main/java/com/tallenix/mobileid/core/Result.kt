package com.tallenix.mobileid.core

/**
 * Check isSuccess() or isError() before get() or getError(); the wrong accessor throws
 * IllegalStateException.
 */
interface Result<T, E> {
    fun isSuccess() : Boolean
    fun isError() : Boolean
    fun get() : T
    fun getError() : E
    fun <C> flatMapError(mapping: (E) -> Result<T, C>) : Result<T, C>
}
