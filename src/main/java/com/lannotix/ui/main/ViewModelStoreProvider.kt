/*
 * On each invoke, asks the supplied provider for its owner and returns that owner's
 * ViewModelStore.
 */
package com.lannotix.ui.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProvider: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerProvider().viewModelStore
}
