/*
 * Calls ownerProducer on each invoke and returns that owner's ViewModelStore, so no owner
 * reference is kept.
 */
package com.lannotix.sso.account.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
