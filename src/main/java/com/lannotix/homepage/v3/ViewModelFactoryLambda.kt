/*
 * Picks the ViewModelProvider.Factory for a ViewModel stored in a lazily resolved owner,
 * preferring that owner's own default factory.
 */
package com.lannotix.homepage.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryLambda(private val fragment: Fragment, private val backStackEntry: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
  public override fun invoke(): ViewModelProvider.Factory {
    val backStackEntry = backStackEntry.value
    val hasDefault = backStackEntry as? HasDefaultViewModelProviderFactory
    // An owner lacking HasDefaultViewModelProviderFactory falls back to the fragment's default
    // factory, so a factory is always returned.
    return hasDefault?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
