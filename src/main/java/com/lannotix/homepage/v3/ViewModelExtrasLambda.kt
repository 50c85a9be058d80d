/*
 * Supplies CreationExtras for a ViewModel held by a lazily resolved owner, with a caller-given
 * producer taking priority over the owner's defaults.
 */
package com.lannotix.homepage.v3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLambda(private val extrasProducer: (() -> CreationExtras)?, private val backStackEntry: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  public override fun invoke(): CreationExtras {
    // The owner is only resolved when no extras producer supplies a value
    extrasProducer?.invoke()?.let { return it }
    // Reading value runs the Lazy initializer once; later calls reuse that owner.
    val backStackEntry = backStackEntry.value
    val hasDefault = backStackEntry as? HasDefaultViewModelProviderFactory
    // Owners without HasDefaultViewModelProviderFactory have no defaults, so CreationExtras.Empty
    // is returned.
    return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
