/*
 * Acts as a deferred getter for AnalyticsWrapper: invoke uses the component's own scope when it
 * has one, otherwise the getRootScope2 scope, then asks Koin for the wrapper.
 */
package com.lannotix.postbooking.checkin

import app.util.CommonHelpers
import com.lannotix.analytics.AnalyticsWrapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckInViewModelInjectAnalytics(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> AnalyticsWrapper {
    override fun invoke(): AnalyticsWrapper {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope2(component)
        }
        // A null qualifier or null parameter factory means an unqualified lookup with no
        // parameters.
        return scope.get(AnalyticsWrapper::class, qualifier, function)
    }
}
