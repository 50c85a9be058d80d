/*
 * On each call, returns the factory that ComposeBundleHelpers.getActivityViewModelFactory gives
 * for the held fragment; this class caches nothing.
 */
package com.lannotix.account.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.compose.ComposeBundleHelpers

class ActivityViewModelFactoryProducer2(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = ComposeBundleHelpers.getActivityViewModelFactory(fragment)
}
