/*
 * Looks up MetricsUtils in Koin on demand, using the caller's own scope first and otherwise the
 * scope from CommonHelpers.getRootScope2.
 */
package com.lannotix.wallet.v3

import app.util.CommonHelpers
import com.lannotix.core.utils.MetricsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MetricsUtilsFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MetricsUtils {

    override fun invoke(): MetricsUtils {
        val scope = (component as? KoinScopeComponent)?.scope ?: CommonHelpers.getRootScope2(
            component
        )
        // The parameter supplier is passed to Koin as a function, so Koin evaluates it when it
        // resolves the instance.
        return scope.get(MetricsUtils::class, qualifier, parameters)
    }
}
