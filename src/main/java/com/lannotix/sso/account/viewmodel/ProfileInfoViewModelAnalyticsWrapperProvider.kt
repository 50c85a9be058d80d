/*
 * Resolves an AnalyticsWrapper from Koin each time it is invoked, using the component's own scope
 * when it has one and the global root scope otherwise, then passing the stored qualifier and
 * parameters to the lookup.
 */
package com.lannotix.sso.account.viewmodel

import com.lannotix.analytics.AnalyticsWrapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileInfoViewModelAnalyticsWrapperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<AnalyticsWrapper> {
    override fun invoke(): AnalyticsWrapper {
        val scope = when (val c = component) {
            is KoinScopeComponent -> c.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(AnalyticsWrapper::class, qualifier, function)
    }
}
