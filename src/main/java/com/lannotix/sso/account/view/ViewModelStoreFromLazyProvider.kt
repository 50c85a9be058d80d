/*
 * Reads ownerLazy.value only on invoke and returns that owner's ViewModelStore, so the owner is
 * resolved lazily.
 */
package com.lannotix.sso.account.view

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreFromLazyProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
