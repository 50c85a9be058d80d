/*
 * Fetches an IPreferenceHelper from the Koin scope of the given component each time it is invoked,
 * passing the stored qualifier and parameters; Koin throws when no definition matches, and sharing
 * depends on registration.
 */
package com.lannotix.home.view

import android.content.ComponentCallbacks
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PreferenceHelperInjector(
    private val componentCallbacks: ComponentCallbacks, private val
    qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<IPreferenceHelper> {
    override fun invoke(): IPreferenceHelper {
        return componentCallbacks.getKoinScope()
            .get(IPreferenceHelper::class, qualifier, parameters)
    }


}
