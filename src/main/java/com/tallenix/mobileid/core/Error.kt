/*
 * The failure branch of Result holds the error value. get throws IllegalStateException, and
 * flatMapError passes the error to the mapping, whose Result it returns.
 */
package com.tallenix.mobileid.core

data class Error<T, E> (private val error: E) : Result<T, E> {
    override fun isSuccess(): Boolean = false
    override fun isError(): Boolean = true

    override fun get() : T {
        throw IllegalStateException("Attempting to retrieve a success value from an Error")
    }

    override fun getError() : E {
        return error
    }

    override fun <C> flatMapError(mapping: (E) -> Result<T, C>) : Result<T, C> {
        return mapping(error)
    }
}
