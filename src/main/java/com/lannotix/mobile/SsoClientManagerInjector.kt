/*
 * Resolves an SsoClientManager from Koin as a function object, usable as a lazy initializer.
 */
package com.lannotix.mobile

import android.content.ComponentCallbacks
import com.lannotix.sso.client.SsoClientManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SsoClientManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SsoClientManager {
    override fun invoke(): SsoClientManager {
        // The component's Koin scope is looked up on each call; a null qualifier selects the
        // unqualified definition.
        return callbacks.getKoinScope().get(SsoClientManager::class, qualifier, parameters)
    }
}
