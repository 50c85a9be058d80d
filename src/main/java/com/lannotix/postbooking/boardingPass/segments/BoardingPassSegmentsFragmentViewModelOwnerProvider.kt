/*
 * Uses the host activity as both store and state-registry owner, so the view model lives at
 * activity scope; requireActivity throws when detached.
 */
package com.lannotix.postbooking.boardingPass.segments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class BoardingPassSegmentsFragmentViewModelOwnerProvider(private val fragment: Fragment) :
    Function0<ViewModelOwner> {
    override operator fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
}
