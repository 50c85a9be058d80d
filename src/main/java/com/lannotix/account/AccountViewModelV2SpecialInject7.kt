/*
 * Supplies a MetricsUtils from Koin when invoked. The scope it searches depends on the component's
 * type, and it passes the stored qualifier and parameter factory through to that lookup.
 */
package com.lannotix.account

import com.lannotix.core.utils.MetricsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [MetricsUtils] from the component's own scope, falling back to the root scope.
 */
class AccountViewModelV2SpecialInject7(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<MetricsUtils> {
    override fun invoke(): MetricsUtils {
        // A KoinScopeComponent resolves in its own scope, and anything else resolves in the root
        // scope. Koin's get throws rather than returning null when nothing matches.
        val instance =
            if (component is KoinScopeComponent) {
                component.scope
            } else {
                component.getKoin().scopeRegistry.rootScope
            }.get<MetricsUtils>(qualifier = qualifier, parameters = function)

        return instance
    }
}
