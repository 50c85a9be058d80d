/*
 * Fetches a PWADeepLinkViewModel from Koin whenever it is invoked, using the stored qualifier and
 * parameter supplier for the lookup.
 */
package com.lannotix.util

import com.lannotix.rn.PWADeepLinkViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkRouterInjectDefault6(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<PWADeepLinkViewModel> {
    override fun invoke(): PWADeepLinkViewModel {
        // The type check picks the component's own scope if it is a KoinScopeComponent, and the
        // root scope of its Koin otherwise.
        val scope =
            if (this.component is KoinScopeComponent) {
                this.component.scope
            } else {
                this.component.getKoin().scopeRegistry.rootScope
            }
        return scope.get(
            PWADeepLinkViewModel::class,
            this.qualifier,
            this.function,
        )
    }
}
