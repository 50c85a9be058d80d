/*
 * Yields the store owner held by the supplied ViewModelOwner, without caching the supplier's
 * result.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ChatFragmentStoreOwner3(
    private val owner: Function0<ViewModelOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = owner().storeOwner
}
