/*
 * Gives the default view model factory of the activity hosting the fragment.
 */
package com.lannotix.ui.sso

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactorySupplier(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Fails with IllegalStateException through requireActivity when the fragment is detached.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
