/*
 * Points view model storage at the activity hosting the fragment.
 */
package com.lannotix.ui.sso

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreSource(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Looked up per call; a detached fragment makes requireActivity throw.
        return this.fragment.requireActivity().viewModelStore
    }
}
