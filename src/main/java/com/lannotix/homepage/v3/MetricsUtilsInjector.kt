/*
 * Resolves MetricsUtils from Koin each time it is invoked, with the qualifier and parameter
 * supplier given at construction.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.utils.MetricsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MetricsUtilsInjector (
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<MetricsUtils> {
    /**
     * Scope choice is a KoinScopeComponent's own scope, or the root scope for any other component.
     */
    override operator fun invoke(): MetricsUtils = with(if (component is KoinScopeComponent)component.scope else component.getKoin().scopeRegistry.rootScope) {
        get(MetricsUtils::class, qualifier, function)
    }
}
