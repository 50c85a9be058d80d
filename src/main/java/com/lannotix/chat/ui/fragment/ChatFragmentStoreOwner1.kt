/*
 * Extracts the store owner from a ViewModelOwner supplier, re-running the supplier each time it is
 * invoked.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ChatFragmentStoreOwner1(
    private val owner: Function0<ViewModelOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = owner().storeOwner
}
