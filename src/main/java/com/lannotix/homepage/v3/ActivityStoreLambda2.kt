/*
 * Fetches the ViewModelStore through ComposeBundleHelpers.getActivityViewModelStore(fragment) on
 * every invoke, keeping no result of its own.
 */
package com.lannotix.homepage.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.util.compose.ComposeBundleHelpers

internal class ActivityStoreLambda2(private val fragment: Fragment) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore = ComposeBundleHelpers.getActivityViewModelStore(fragment)
}
