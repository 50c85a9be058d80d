/*
 * Calls the owner producer on every invoke and returns that ViewModelOwner's store owner, so
 * nothing is cached between calls.
 */
package com.lannotix.account.fragments

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreOwnerProducer2(private val owner: Function0<ViewModelOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = owner.invoke().storeOwner
}
