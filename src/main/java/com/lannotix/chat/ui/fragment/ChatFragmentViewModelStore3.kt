/*
 * Hands back the supplied owner's ViewModelStore, fetching the owner again on each invocation.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChatFragmentViewModelStore3(
    private val owner: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke() = owner().viewModelStore
}
