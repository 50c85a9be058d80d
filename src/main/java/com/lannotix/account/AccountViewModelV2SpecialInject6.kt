/*
 * Supplies an SsoClientManager from Koin when invoked. The scope it searches depends on the
 * component's type, and it passes the stored qualifier and parameter factory through to that
 * lookup.
 */
package com.lannotix.account

import com.lannotix.sso.client.SsoClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [SsoClientManager] from the component's own scope, falling back to the root scope.
 */
class AccountViewModelV2SpecialInject6(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<SsoClientManager> {
    override fun invoke(): SsoClientManager {
        // A component with its own scope resolves there, so scoped definitions are visible. Any
        // other component uses the root scope, and each invoke repeats the lookup.
        val instance =
            if (component is KoinScopeComponent) {
                component.scope
            } else {
                component.getKoin().scopeRegistry.rootScope
            }.get<SsoClientManager>(qualifier = qualifier, parameters = function)

        return instance
    }
}
