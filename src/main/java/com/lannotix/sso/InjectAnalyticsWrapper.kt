/*
 * Wraps a deferred Koin lookup of AnalyticsWrapper as a function object. invoke() uses the
 * component's own scope when it is a KoinScopeComponent, otherwise the root scope from
 * CommonHelpers, and asks that scope for the type.
 */
package com.lannotix.sso

import app.util.CommonHelpers
import com.lannotix.analytics.AnalyticsWrapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAnalyticsWrapper(component: KoinComponent,
                             qualifier: Qualifier?,
                             parameters: (() -> ParametersHolder)?) :
    () -> AnalyticsWrapper {

    val component: KoinComponent
    val qualifier: Qualifier?
    val parameters: (() -> ParametersHolder)?

    init {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): AnalyticsWrapper {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope(component)
        }

        // Nothing is cached here, so every call queries Koin again. A type that no module declares
        // makes Koin throw.
        return scope.get(com.lannotix.analytics.AnalyticsWrapper::class, qualifier, parameters)
    }
}
