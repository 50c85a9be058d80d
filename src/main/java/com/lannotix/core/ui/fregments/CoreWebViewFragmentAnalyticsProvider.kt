/*
 * Wraps a Koin lookup as a Function0, so it fits wherever a () -> AnalyticsWrapper is expected.
 * Nothing is resolved at construction; each invoke performs a fresh scope get with the stored
 * qualifier and optional parameter supplier.
 */
package com.lannotix.core.ui.fregments

import android.content.ComponentCallbacks
import com.lannotix.analytics.AnalyticsWrapper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves [AnalyticsWrapper] from the Koin scope of [callbacks]. */
class CoreWebViewFragmentAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<AnalyticsWrapper> {

    override operator fun invoke(): AnalyticsWrapper =
        callbacks.getKoinScope().get(
            clazz = AnalyticsWrapper::class,
            qualifier = qualifier,
            parameters = function
        )
}
