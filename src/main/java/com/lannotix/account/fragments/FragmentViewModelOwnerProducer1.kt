/*
 * Wraps the fragment's activity as both the store owner and the state-registry owner;
 * requireActivity throws if the fragment is detached.
 */
package com.lannotix.account.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerProducer1(private val fragment: Fragment) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
}
