/*
 * Works out CreationExtras in three tiers: the supplied producer first, then the lazily created
 * owner's defaults when it offers a default factory, then empty extras.
 */
package com.lannotix.home.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyViewModelCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val initializer: Lazy<ViewModelStoreOwner>
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = null
        if (extrasProducer != null) {
            extras = extrasProducer!!.invoke()
        }
        // Falls back to the owner's default extras, then to empty extras
        if (extras == null && initializer.value is HasDefaultViewModelProviderFactory) {
            extras = (initializer.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        }
        if (extras == null) {
            extras = CreationExtras.Empty
        }
        return extras!!
    }
}
