/*
 * Wraps a Koin lookup as a Function0, so it fits wherever a () -> IPreferenceHelper is expected.
 * Nothing is resolved at construction; each invoke performs a fresh scope get with the stored
 * qualifier and optional parameter supplier.
 */
package com.lannotix.core.ui.fregments

import android.content.ComponentCallbacks
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves [IPreferenceHelper] from the Koin scope of [callbacks]. */
class CoreWebViewFragmentPreferenceHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<IPreferenceHelper> {

    override operator fun invoke(): IPreferenceHelper =
        callbacks.getKoinScope().get(
            clazz = IPreferenceHelper::class,
            qualifier = qualifier,
            parameters = function
        )
}
