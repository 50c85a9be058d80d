/*
 * Supplies a ViewModelStore on demand from ComposeBundleHelpers for the held fragment; the lookup
 * waits until invoked.
 */
package com.lannotix.postbooking.checkin.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.util.compose.ComposeBundleHelpers

class ActivityViewModelStoreLambda10(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ComposeBundleHelpers.getActivityViewModelStore(fragment)
    }
}
