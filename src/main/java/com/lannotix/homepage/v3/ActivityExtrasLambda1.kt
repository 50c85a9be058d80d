/*
 * Builds CreationExtras on demand: a passed extrasProducer is always used, and only without one
 * does ComposeBundleHelpers.getActivityCreationExtras(fragment) supply them.
 */
package com.lannotix.homepage.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.util.compose.ComposeBundleHelpers

internal class ActivityExtrasLambda1(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
  public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ComposeBundleHelpers.getActivityCreationExtras(fragment)
}
