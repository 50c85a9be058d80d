/*
 * Returns an OrderKeyRepository from Koin each time it is called, so a property can defer the
 * lookup until its first use.
 */
package com.lannotix.util

import com.lannotix.postbooking.mmb.data.hotels.repository.OrderKeyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkRouterInjectDefault5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<OrderKeyRepository> {
    override fun invoke(): OrderKeyRepository {
        // When the component owns a scope the lookup happens there; otherwise it goes to the root
        // scope of the component's Koin.
        val scope =
            if (this.component is KoinScopeComponent) {
                this.component.scope
            } else {
                this.component.getKoin().scopeRegistry.rootScope
            }
        return scope.get(
            OrderKeyRepository::class,
            this.qualifier,
            this.function,
        )
    }
}
