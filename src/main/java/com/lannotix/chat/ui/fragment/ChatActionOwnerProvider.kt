package com.lannotix.chat.ui.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the fragment itself as the view model owner. */
internal class ChatActionOwnerProvider(
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    /**
     * Fragment-scoped, so this view model is cleared along with the fragment.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
