/*
 * Supplies the host activity's view model store, read again on each invocation.
 */
package com.lannotix.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Host [androidx.fragment.app.FragmentActivity] view model store. */
class ActivityViewModelStore1(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Throws when the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
