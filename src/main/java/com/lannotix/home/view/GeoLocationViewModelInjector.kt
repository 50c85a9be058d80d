/*
 * Each call asks the component's Koin scope for a GeoLocationViewModel, forwarding the stored
 * qualifier and parameters; Koin throws if no matching definition exists, and instance reuse
 * follows how that definition is declared.
 */
package com.lannotix.home.view

import android.content.ComponentCallbacks
import com.lannotix.sso.location.GeoLocationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GeoLocationViewModelInjector(
    private val componentCallbacks: ComponentCallbacks, private val
    qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<GeoLocationViewModel> {
    override fun invoke(): GeoLocationViewModel {
        return componentCallbacks.getKoinScope()
            .get(GeoLocationViewModel::class, qualifier, parameters)
    }

}
