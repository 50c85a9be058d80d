/*
 * Produces a Koin ViewModelOwner scoped to the fragment, with the fragment as saved-state owner if
 * it is one, else null.
 */
package com.lannotix.account.fragments

import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerProducer(private val fragment: Fragment) :
  Function0<ViewModelOwner> {
  override fun invoke(): ViewModelOwner {
    return ViewModelOwner.from(fragment, fragment as? SavedStateRegistryOwner)
  }
}
