/*
 * Adapts a ResultHandler into a LiveData Observer that forwards each value to the handler.
 * Equality and hash code come from the wrapped handler, so two wrappers around the same handler
 * count as the same observer.
 */
package com.lannotix.ui.main

import androidx.lifecycle.Observer
import app.home.callbacks.ResultHandler
import kotlin.jvm.internal.FunctionAdapter

internal class ResultObserver(private val handler: ResultHandler) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = handler

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }
}
