/*
 * Returns the ViewModelStore of whatever store owner the supplier yields, querying the supplier on
 * every call.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChatFragmentViewModelStore1(
    private val owner: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke() = owner().viewModelStore
}
