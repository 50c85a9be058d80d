/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call forces the Lazy, and
 * later calls reuse that owner.
 */
package com.lannotix.homepage.v3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(private val backStackEntry: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
