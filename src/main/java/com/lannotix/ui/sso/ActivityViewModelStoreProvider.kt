/*
 * Returns the host activity's ViewModelStore, so view models outlive this fragment.
 */
package com.lannotix.ui.sso

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached.
        return this.fragment.requireActivity().viewModelStore
    }
}
