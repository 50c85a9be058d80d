/*
 * Exposes a Koin lookup of AvalonClientManager as a no-argument function, so a caller can resolve
 * it on demand.
 */
package com.lannotix.homepage.v3

import com.lannotix.avalon.client.AvalonClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AvalonClientManagerInjector (
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<AvalonClientManager> {
    /**
     * Uses the component's own scope if it is a KoinScopeComponent, otherwise the root scope. Each
     * call resolves again.
     */
    override operator fun invoke(): AvalonClientManager = with(if (component is KoinScopeComponent)component.scope else component.getKoin().scopeRegistry.rootScope) {
        get(AvalonClientManager::class, qualifier, function)
    }
}
