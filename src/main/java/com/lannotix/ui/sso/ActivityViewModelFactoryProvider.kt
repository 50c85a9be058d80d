/*
 * Hands out the host activity's default view model factory whenever it is invoked.
 */
package com.lannotix.ui.sso

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read at call time, so the fragment must already be attached or requireActivity throws.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
