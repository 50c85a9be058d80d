/*
 * On each invoke, fetches a fresh ViewModelOwner and returns only its store owner.
 */
package com.lannotix.ui.main

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreOwnerProvider(private val ownerProvider: Function0<ViewModelOwner>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProvider().storeOwner
}
