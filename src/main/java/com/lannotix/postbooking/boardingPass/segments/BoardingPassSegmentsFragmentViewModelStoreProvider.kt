/*
 * Fetches the ViewModelStore from whichever owner the producer returns at call time, deferring the
 * lookup until invoked.
 */
package com.lannotix.postbooking.boardingPass.segments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BoardingPassSegmentsFragmentViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
