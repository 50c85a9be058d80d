/*
 * Provider that resolves an AnalyticsWrapper from Koin on every call. It uses the component's own
 * scope when the component is a KoinScopeComponent, and otherwise the root scope from
 * CommonHelpers.getRootScope2.
 */
package com.lannotix.account

import com.lannotix.analytics.AnalyticsWrapper
import app.util.CommonHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAnalyticsWrapper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> AnalyticsWrapper {
    override fun invoke(): AnalyticsWrapper {
        val scope = if (component is KoinScopeComponent) component.scope else CommonHelpers.getRootScope2(component)
        // Both the qualifier and the parameter supplier may be null.
        return scope.get<AnalyticsWrapper>(qualifier, function)
    }
}
