package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the store owner of the produced view model owner. */
internal class ChatRewardsStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invocation; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer().storeOwner
}
