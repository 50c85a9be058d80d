/*
 * Unwraps a ViewModelStoreOwner supplier into its ViewModelStore, evaluating the supplier afresh
 * on each invocation with no caching between calls.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [androidx.lifecycle.ViewModelStore] of the produced
 * [ViewModelStoreOwner].
 */
class ChatFragmentActionSheetStore(
    private val owner: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke() = owner().viewModelStore
}
