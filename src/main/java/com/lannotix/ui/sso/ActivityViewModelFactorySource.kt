/*
 * Yields the host activity's default ViewModelProvider.Factory on each invoke.
 */
package com.lannotix.ui.sso

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactorySource(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // No caching: every call goes back to the activity, which must exist or requireActivity
        // throws IllegalStateException.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
