/*
 * Returns the host activity in both roles, as store owner and as state registry.
 */
package com.lannotix.chat.ui.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ChatFragmentOwnerOfFragment3(
    private val owner: Fragment,
) : Function0<ViewModelOwner> {
    /**
     * Fails with an exception when no activity is attached.
     */
    override fun invoke() =
        owner.requireActivity().let {
            ViewModelOwner.from(it, owner.requireActivity())
        }
}
