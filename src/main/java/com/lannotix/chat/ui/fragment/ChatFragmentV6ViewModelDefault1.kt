package com.lannotix.chat.ui.fragment

// Supplies the fragment itself as the Koin view model owner
class ChatFragmentV6ViewModelDefault1(private val fragment: androidx.fragment.app.Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    /**
     * The safe cast passes null instead of throwing when the fragment is not a
     * SavedStateRegistryOwner.
     */
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner = org.koin.androidx.viewmodel.ViewModelOwner.from(
        fragment,
        fragment as? androidx.savedstate.SavedStateRegistryOwner
    )
}
