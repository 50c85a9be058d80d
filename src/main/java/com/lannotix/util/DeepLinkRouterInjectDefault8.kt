/*
 * Obtains an AppsFlyerManager from Koin on each invocation, passing on the stored qualifier and
 * parameter supplier.
 */
package com.lannotix.util

import com.lannotix.analytics.AppsFlyerManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkRouterInjectDefault8(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<AppsFlyerManager> {
    override fun invoke(): AppsFlyerManager {
        // Scope components resolve in their own scope; every other component resolves in the root
        // scope of its Koin instance, so it gets the definitions registered there.
        val scope =
            if (this.component is KoinScopeComponent) {
                this.component.scope
            } else {
                this.component.getKoin().scopeRegistry.rootScope
            }
        return scope.get(
            AppsFlyerManager::class,
            this.qualifier,
            this.function,
        )
    }
}
