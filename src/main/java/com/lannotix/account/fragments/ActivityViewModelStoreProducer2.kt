/*
 * On each call, returns the store that ComposeBundleHelpers.getActivityViewModelStore gives for
 * the held fragment; nothing is kept here.
 */
package com.lannotix.account.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.util.compose.ComposeBundleHelpers

class ActivityViewModelStoreProducer2(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ComposeBundleHelpers.getActivityViewModelStore(fragment)
}
