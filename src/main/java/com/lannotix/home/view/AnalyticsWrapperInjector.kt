/*
 * Resolves an AnalyticsWrapper from the Koin scope tied to the given component on each call,
 * passing along the stored qualifier and parameters; whether the same instance returns depends on
 * its Koin definition.
 */
package com.lannotix.home.view

import android.content.ComponentCallbacks
import com.lannotix.analytics.AnalyticsWrapper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsWrapperInjector(
    private val componentCallbacks: ComponentCallbacks, private val
    qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<AnalyticsWrapper> {
    override fun invoke(): AnalyticsWrapper {
        return componentCallbacks.getKoinScope()
            .get(AnalyticsWrapper::class, qualifier, parameters)
    }

}
