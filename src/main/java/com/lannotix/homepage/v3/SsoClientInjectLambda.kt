/*
 * Resolves an SsoClientManager from the Koin scope of the given ComponentCallbacks, forwarding the
 * optional qualifier and parameters; the lookup repeats on every invoke since nothing is stored.
 */
package com.lannotix.homepage.v3

import android.content.ComponentCallbacks
import com.lannotix.sso.client.SsoClientManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SsoClientInjectLambda(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> SsoClientManager {
  /**
   * Koin throws when no matching definition exists.
   */
  public override fun invoke(): SsoClientManager = componentCallbacks.getKoinScope().get<SsoClientManager>(qualifier = qualifier, parameters = parameters)
}
