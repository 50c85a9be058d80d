/*
 * Resolves an AnalyticsWrapper from Koin every time it is invoked, which lets it serve as the
 * initializer of a lazy property.
 */
package com.lannotix.util

import com.lannotix.analytics.AnalyticsWrapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkRouterInjectDefault3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<AnalyticsWrapper> {
    override fun invoke(): AnalyticsWrapper {
        // A component with its own scope resolves there; any other component falls back to the
        // root scope of its Koin instance.
        val scope =
            if (this.component is KoinScopeComponent) {
                this.component.scope
            } else {
                this.component.getKoin().scopeRegistry.rootScope
            }
        return scope.get(
            AnalyticsWrapper::class,
            this.qualifier,
            this.function,
        )
    }
}
