/*
 * Wraps a plain (Any) -> Unit function as a LiveData Observer and exposes it through
 * FunctionAdapter, so equality and hashing follow the wrapped function.
 */
package com.lannotix.postbooking

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun onChanged(tempData: Any) {
        function(tempData)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        // A match can be any Observer that is also a FunctionAdapter, not only another
        // FunctionObserver.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
