/*
 * The success branch of Result holds the value. getError throws IllegalStateException, and
 * flatMapError never calls the mapping but rewraps the same value under the new error type.
 */
package com.tallenix.mobileid.core

data class Success<T, E> (private val value: T) : Result<T, E> {
    override fun isSuccess(): Boolean = true
    override fun isError(): Boolean = false

    override fun get() : T {
        return value
    }

    override fun getError() : E {
        throw IllegalStateException("Attempting to retrieve an error value from a Success")
    }

    override fun <C> flatMapError(mapping: (E) -> Result<T, C>) : Result<T, C> {
        return Success(value)
    }
}
