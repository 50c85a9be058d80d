/*
 * Unwraps the storeOwner from the Koin ViewModelOwner that ownerProducer returns, calling the
 * producer on every invoke.
 */
package com.lannotix.sso.account.view

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

private class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer().storeOwner
}
