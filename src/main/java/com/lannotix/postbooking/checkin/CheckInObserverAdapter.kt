/*
 * Wraps a plain (T) -> Unit function as a lifecycle Observer. Each changed value goes straight to
 * that function, which is also exposed as the function delegate.
 */
package com.lannotix.postbooking.checkin

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class CheckInObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the wrapped function, so adapters of this class that share a delegate, and so compare
     * equal, also get equal hash codes.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
