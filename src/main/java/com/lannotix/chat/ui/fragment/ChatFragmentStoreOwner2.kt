/*
 * Returns the store owner of the supplied ViewModelOwner, asking the supplier anew on every call.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ChatFragmentStoreOwner2(
    private val owner: Function0<ViewModelOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = owner().storeOwner
}
