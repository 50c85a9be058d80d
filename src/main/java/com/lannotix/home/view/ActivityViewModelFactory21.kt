/*
 * Supplies the host activity's default view model factory, read again on each invocation.
 */
package com.lannotix.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Host activity view model factory. */
class ActivityViewModelFactory21(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws when the fragment has no attached activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
