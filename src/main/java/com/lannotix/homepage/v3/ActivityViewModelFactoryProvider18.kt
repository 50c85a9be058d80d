/*
 * Gives the default ViewModelProvider.Factory of the fragment's host activity, read each time it
 * is invoked.
 */
package com.lannotix.homepage.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider18(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
