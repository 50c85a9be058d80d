package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the store owner of the produced view model owner. */
internal class StickersStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Invokes the producer each time and returns its store owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer().storeOwner
}
