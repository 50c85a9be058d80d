/*
 * Resolves a MoengageManager from the Koin scope of the given ComponentCallbacks, passing the
 * optional qualifier and parameters through; no result is kept, so each invoke repeats the lookup.
 */
package com.lannotix.homepage.v3

import android.content.ComponentCallbacks
import com.lannotix.analytics.MoengageManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MoengageInjectLambda(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> MoengageManager {
  /**
   * Koin throws if no matching definition exists.
   */
  public override fun invoke(): MoengageManager = componentCallbacks.getKoinScope().get<MoengageManager>(qualifier = qualifier, parameters = parameters)
}
