/*
 * Reads the store from the lazy owner, creating that owner on first use only.
 */
package com.lannotix.home.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelStoreSupplier(private val initializer: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return initializer.value.viewModelStore
    }

}
