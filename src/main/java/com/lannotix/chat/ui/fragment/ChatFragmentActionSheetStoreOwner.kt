/*
 * Narrows a ViewModelOwner supplier to its store owner, calling the supplier again on every
 * invocation rather than keeping the result.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Provides the [ViewModelStoreOwner] of the produced [ViewModelOwner].
 */
class ChatFragmentActionSheetStoreOwner(
    private val owner: Function0<ViewModelOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = owner().storeOwner
}
