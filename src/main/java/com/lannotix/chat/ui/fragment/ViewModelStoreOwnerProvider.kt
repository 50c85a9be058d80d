/*
 * Calls ownerProducer on each invoke and returns the store owner of the ViewModelOwner it yields;
 * any other type fails the cast.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = (ownerProducer() as ViewModelOwner).storeOwner
}
