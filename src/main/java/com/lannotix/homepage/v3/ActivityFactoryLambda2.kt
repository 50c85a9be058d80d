/*
 * Hands out a ViewModelProvider.Factory from
 * ComposeBundleHelpers.getActivityViewModelFactory(fragment); no result is kept, so each invoke
 * asks again.
 */
package com.lannotix.homepage.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.compose.ComposeBundleHelpers

internal class ActivityFactoryLambda2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  public override fun invoke(): ViewModelProvider.Factory = ComposeBundleHelpers.getActivityViewModelFactory(fragment)
}
