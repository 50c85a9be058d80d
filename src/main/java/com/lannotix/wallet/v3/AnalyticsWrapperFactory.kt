/*
 * Supplies an AnalyticsWrapper from Koin as a zero-argument function, resolving it in the
 * component's own scope when it has one.
 */
package com.lannotix.wallet.v3

import app.util.CommonHelpers
import com.lannotix.analytics.AnalyticsWrapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsWrapperFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AnalyticsWrapper {

    override fun invoke(): AnalyticsWrapper {
        // A component that is not a KoinScopeComponent falls back to the scope returned by
        // CommonHelpers.getRootScope2.
        val scope = (component as? KoinScopeComponent)?.scope ?: CommonHelpers.getRootScope2(
            component
        )
        return scope.get(AnalyticsWrapper::class, qualifier, parameters)
    }
}
