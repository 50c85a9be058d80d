package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the view model store of the produced owner. */
internal class ChatRewardsStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    /**
     * Read from the producer on each call, so the current owner's store is returned.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
