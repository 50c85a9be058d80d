package com.brirazo.libs.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    /**
     * Prefers the owner's default factory; owners without one fall back to this fragment's default
     * factory instead.
     */
    override fun invoke() =
        owner
            .value.run { this as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
