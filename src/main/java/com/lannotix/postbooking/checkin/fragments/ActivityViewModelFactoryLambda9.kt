/*
 * Supplies a ViewModelProvider.Factory on demand from ComposeBundleHelpers for the held fragment;
 * no lookup happens until invoked.
 */
package com.lannotix.postbooking.checkin.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.compose.ComposeBundleHelpers

class ActivityViewModelFactoryLambda9(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ComposeBundleHelpers.getActivityViewModelFactory(fragment)
    }
}
