package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the view model store of the produced owner. */
internal class StickersStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    /**
     * Each call asks the producer again, so nothing is cached.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
