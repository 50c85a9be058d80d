/*
 * Resolves a ViewModelStoreOwner lazily by calling the given ViewModelOwner producer on each
 * invocation and taking its storeOwner.
 */
package com.lannotix.postbooking.boardingPass.segments

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class BoardingPassSegmentsFragmentStoreOwnerProvider(
    private val ownerProducer: Function0<ViewModelOwner>
) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer().storeOwner
}
