/*
 * Resolves an AvalonClientManager from Koin as a function object, usable as a lazy initializer.
 */
package com.lannotix.mobile

import android.content.ComponentCallbacks
import com.lannotix.avalon.client.AvalonClientManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AvalonClientManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AvalonClientManager {
    override fun invoke(): AvalonClientManager {
        // The component's Koin scope is looked up on each call; a null qualifier selects the
        // unqualified definition.
        return callbacks.getKoinScope().get(AvalonClientManager::class, qualifier, parameters)
    }
}
