/*
 * Picks a view model factory: the lazy owner's default when it has one, otherwise the default
 * factory of the fragment passed as ownerProducer.
 */
package com.lannotix.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelFactorySupplier(private val ownerProducer: Fragment,private val initializer: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        var factory: ViewModelProvider.Factory? = null
        // Reading initializer.value here forces the lazy owner to be created before any factory is
        // chosen.
        if (initializer.value is HasDefaultViewModelProviderFactory) {
           factory = (initializer.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        }
        return if(factory !=null) factory else ownerProducer.defaultViewModelProviderFactory
    }
}
