/*
 * Adapts a CallbackDispatcher to a LiveData Observer, passing each emitted value to the
 * dispatcher; equality and hash code follow the wrapped dispatcher, so two wrappers around one
 * dispatcher count as the same observer.
 */
package com.lannotix.gift.voucher

import androidx.lifecycle.Observer
import app.callbacks8.CallbackDispatcher
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class VoucherFragmentObserver(
    private val callback: CallbackDispatcher
) : Observer<Any>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = callback

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any) {
        callback.invoke(t)
    }
}
