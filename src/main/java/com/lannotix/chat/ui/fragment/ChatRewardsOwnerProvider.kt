package com.lannotix.chat.ui.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the hosting activity as the view model owner. */
internal class ChatRewardsOwnerProvider(
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    /**
     * Activity-scoped, so the view model is shared across the activity's fragments and outlives
     * this one.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
}
