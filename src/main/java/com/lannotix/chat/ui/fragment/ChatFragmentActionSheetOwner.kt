package com.lannotix.chat.ui.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Provides a [ViewModelOwner] backed by the fragment itself, used both as
 * store owner and as state registry.
 */
class ChatFragmentActionSheetOwner(
    private val owner: Fragment,
) : Function0<ViewModelOwner> {
    /**
     * Fragment-scoped, unlike the activity owners, so the view model is cleared with this
     * fragment.
     */
    override fun invoke() = ViewModelOwner.from(owner, owner)
}
