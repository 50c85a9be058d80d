/*
 * Supplies the store of the fragment's activity, read on each call; requireActivity throws if not
 * attached.
 */
package com.lannotix.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplierSecond(private val requestedFragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return requestedFragment.requireActivity().viewModelStore
    }
}
