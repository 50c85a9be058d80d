/*
 * Looks up the hosting activity's default factory each time it runs, so calling it before
 * attachment throws an exception.
 */
package com.lannotix.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplierFourth(private val requestedFragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return requestedFragment.requireActivity().defaultViewModelProviderFactory
    }
}
