/*
 * Resolves a SolleBexViewModel from the component's Koin scope, passing through the optional
 * qualifier and parameter producer.
 */
package com.lannotix.ui.sso

import android.content.ComponentCallbacks
import com.lannotix.sso.solleBex.SolleBexViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SolleBexViewModelResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<SolleBexViewModel>(0), Function0<SolleBexViewModel> {
    override fun invoke(): SolleBexViewModel {
        // Runs on every invoke, so any caching depends on the Koin definition, not this class.
        return this.callbacks.getKoinScope().get(
            SolleBexViewModel::class, this.qualifier, this.parameters
        )
    }
}
