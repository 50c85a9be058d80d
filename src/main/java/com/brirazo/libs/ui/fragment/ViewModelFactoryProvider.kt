package com.brirazo.libs.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A simple class that provides the default [ViewModelProvider.Factory] of the owner from
 * [ownerLazy], or of the given [fragment] if that owner has none.
 *
 * @param fragment The fragment whose default factory is the fallback.
 * @param ownerLazy A lazy provider of the [ViewModelStoreOwner] to use when retrieving the
 * default factory. Owners without a default factory fall back to the fragment's.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /** Returns the default [ViewModelProvider.Factory] for a defined [ViewModel]. */
    override fun invoke(): ViewModelProvider.Factory = (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
