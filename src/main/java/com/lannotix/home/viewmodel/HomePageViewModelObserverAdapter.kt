/*
 * Adapts a one-argument Kotlin function into a LiveData Observer: onChanged forwards each value to
 * the function, while equality and hashing delegate to that function, so two adapters over the
 * same function act as one observer.
 */
package com.lannotix.home.viewmodel

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Intrinsics

// Wraps a Kotlin function as a LiveData Observer; equality follows the wrapped function
internal class HomePageViewModelObserverAdapter(
  private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
    return this.function
  }


  public override fun equals(other: Any?): Boolean {
    val result: Boolean
    if (other is Observer<*>) {
      // Only another FunctionAdapter observer can be equal; any other Observer, or a non-Observer,
      // yields false.
      if (other is FunctionAdapter) {
        return Intrinsics.areEqual(getFunctionDelegate(), other.getFunctionDelegate())
      }
      result = false
    } else {
      result = false
    }
    return result
  }

  public override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  public override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
