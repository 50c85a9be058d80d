package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the view model store of the produced owner. */
internal class AllCommunitiesStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    /**
     * The store is read from the producer on every call, never cached.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
