package com.lannotix.chat.ui.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the hosting activity as the view model owner. */
internal class AllCommunitiesOwnerProvider(
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    /**
     * Activity-scoped, so every fragment of the activity gets the same instance.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
}
