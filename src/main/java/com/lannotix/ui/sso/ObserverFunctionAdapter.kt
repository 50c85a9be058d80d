/*
 * Lets a plain Kotlin function act as a lifecycle Observer, forwarding every change to it.
 */
package com.lannotix.ui.sso

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    /**
     * Two adapters count as equal when they wrap the same function, so observers can be matched by
     * the function.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
