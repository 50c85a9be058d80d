/*
 * Adapts a ResultHandler to a LiveData Observer that hands each value straight to it; equality and
 * hash follow the wrapped handler, so two adapters around the same handler compare equal.
 */
package com.lannotix.postbooking.checkin

import androidx.lifecycle.Observer
import app.home.callbacks.ResultHandler
import kotlin.jvm.internal.FunctionAdapter

internal class CheckInViewModelObserverAdapter(
    private val function: ResultHandler
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
