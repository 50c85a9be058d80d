/*
 * Resolves an AnalyticsWrapper through Koin on every call, so an instance can back a lazy property
 * or any () -> AnalyticsWrapper slot.
 */
package com.lannotix.homepage.v3

import com.lannotix.analytics.AnalyticsWrapper
import app.util.CommonHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsWrapperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : () -> AnalyticsWrapper {
    /**
     * Uses the component's own scope when it is a KoinScopeComponent, otherwise the root scope;
     * qualifier and parameters pass through unchanged.
     */
    override fun invoke(): AnalyticsWrapper =
        ((component as? KoinScopeComponent)?.scope
        ?: CommonHelpers.getRootScope2(component))
            .get(AnalyticsWrapper::class, qualifier, function)
}
