/*
 * Resolves a PhoenixClientManager from Koin each time it runs, so it can serve as the initializer
 * of a lazily injected property.
 */
package com.lannotix.util

import com.lannotix.phoenix.client.PhoenixClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkRouterInjectDefault9(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<PhoenixClientManager> {
    override fun invoke(): PhoenixClientManager {
        // If the component carries its own Koin scope, that scope is used; if not, the lookup goes
        // to its Koin instance's root scope.
        val scope =
            if (this.component is KoinScopeComponent) {
                this.component.scope
            } else {
                this.component.getKoin().scopeRegistry.rootScope
            }
        return scope.get(
            PhoenixClientManager::class,
            this.qualifier,
            this.function,
        )
    }
}
