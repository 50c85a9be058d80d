package com.lannotix.chat.ui.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Produces the [ViewModelOwner] of a fragment, which is also its saved state registry owner.
 */
class FragmentViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * The same fragment fills both roles, so saved state travels with its store.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
