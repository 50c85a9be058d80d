/*
 * Builds a ViewModelOwner that uses the host activity as both store owner and state registry;
 * requireActivity throws if the fragment is detached.
 */
package com.lannotix.ui.main

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val fragment: Fragment) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
}
