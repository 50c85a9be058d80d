/*
 * Hands out the host activity as both store owner and state registry.
 */
package com.lannotix.chat.ui.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ChatFragmentOwnerOfFragment1(
    private val owner: Fragment,
) : Function0<ViewModelOwner> {
    /**
     * Throws if the fragment is not attached to an activity.
     */
    override fun invoke() =
        owner.requireActivity().let {
            ViewModelOwner.from(it, owner.requireActivity())
        }
}
