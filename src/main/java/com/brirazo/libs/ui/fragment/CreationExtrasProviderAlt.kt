/*
 * Picks CreationExtras for creating a ViewModel, using the first source that can supply them.
 */
package com.brirazo.libs.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProviderAlt(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A given provider always wins; otherwise the owner's default extras are used if it has a
     * default factory, else CreationExtras.Empty.
     */
    override fun invoke() =
        extrasProvider?.invoke() ?: owner
            .value.run { this as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
