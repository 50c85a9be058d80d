package com.lannotix.chat.ui.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the hosting activity as the view model owner. */
internal class StickersOwnerProvider(
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    /**
     * The activity serves as both store and registry owner, so the view model outlives this
     * fragment.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
}
