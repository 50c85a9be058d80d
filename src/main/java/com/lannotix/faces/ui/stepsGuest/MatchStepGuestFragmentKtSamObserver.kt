/*
 * Adapts a Kotlin function to a lifecycle Observer: onChanged passes each value to the wrapped
 * function. Equality and hashing go through getFunctionDelegate, so two adapters around one
 * function compare equal.
 */
package com.lannotix.faces.ui.stepsGuest

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MatchStepGuestFragmentKtSamObserver(
    private val function: kotlin.jvm.functions.Function1<@kotlin.ParameterName(name =
    "value") kotlin.Any?, kotlin.Unit>
) : Observer<Any>, FunctionAdapter {
  override fun onChanged(value: Any) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*> || other !is FunctionAdapter) return false
    return getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun getFunctionDelegate(): Function<*> = function
}
