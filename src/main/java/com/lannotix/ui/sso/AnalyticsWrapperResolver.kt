/*
 * Resolves an AnalyticsWrapper from the Koin scope tied to the given component, with an optional
 * qualifier and parameters.
 */
package com.lannotix.ui.sso

import android.content.ComponentCallbacks
import com.lannotix.analytics.AnalyticsWrapper
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsWrapperResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<AnalyticsWrapper>(0), Function0<AnalyticsWrapper> {
    override fun invoke(): AnalyticsWrapper {
        // Each invoke asks the scope again; whether the same instance returns depends on how the
        // type is declared in Koin.
        return this.callbacks.getKoinScope().get(
            AnalyticsWrapper::class, this.qualifier, this.parameters
        )
    }
}
