package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the store owner of the produced view model owner. */
internal class AllCommunitiesStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelOwner,
) : () -> ViewModelStoreOwner {
    /**
     * The producer is called each time; no owner is held here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer().storeOwner
}
