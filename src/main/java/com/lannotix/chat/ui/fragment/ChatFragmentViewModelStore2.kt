/*
 * Reads the ViewModelStore from the supplied store owner, evaluating the supplier each time it is
 * invoked.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChatFragmentViewModelStore2(
    private val owner: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke() = owner().viewModelStore
}
