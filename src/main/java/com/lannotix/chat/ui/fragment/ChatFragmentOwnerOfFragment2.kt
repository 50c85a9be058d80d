/*
 * Supplies the host activity as store owner and as state registry.
 */
package com.lannotix.chat.ui.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ChatFragmentOwnerOfFragment2(
    private val owner: Fragment,
) : Function0<ViewModelOwner> {
    /**
     * requireActivity throws while the fragment is detached from its activity.
     */
    override fun invoke() =
        owner.requireActivity().let {
            ViewModelOwner.from(it, owner.requireActivity())
        }
}
