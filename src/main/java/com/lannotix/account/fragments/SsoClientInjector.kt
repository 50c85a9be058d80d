/*
 * Resolves SsoClientManager from the Koin scope of the given component callbacks. The lookup runs
 * anew on every invoke, so the result depends on how the definition is registered, and the
 * optional qualifier and parameters are forwarded unchanged.
 */
package com.lannotix.account.fragments

import android.content.ComponentCallbacks
import com.lannotix.sso.client.SsoClientManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SsoClientInjector(private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<SsoClientManager> {
    override fun invoke(): SsoClientManager = componentCallbacks.getKoinScope().get(SsoClientManager::class,
        qualifier,
        parameters)
}
