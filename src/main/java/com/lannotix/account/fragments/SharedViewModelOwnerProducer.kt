/*
 * Builds a Koin ViewModelOwner from the host activity for both roles; requireActivity throws if
 * the fragment has no activity.
 */
package com.lannotix.account.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class SharedViewModelOwnerProducer(private val fragment: Fragment) :
  Function0<ViewModelOwner> {
  override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment.requireActivity(),
    fragment.requireActivity())
}
