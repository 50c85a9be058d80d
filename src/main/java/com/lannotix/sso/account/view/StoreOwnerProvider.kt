/*
 * Forwards each invoke to ownerProducer, so the owner is fetched at call time.
 */
package com.lannotix.sso.account.view

import androidx.lifecycle.ViewModelStoreOwner

private class StoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
