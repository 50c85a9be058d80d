/*
 * Returns an IPreferenceHelper from Koin whenever it is invoked, resolving through the component's
 * scope or the root scope.
 */
package com.lannotix.postbooking

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import helpers.MoshiAdapterHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PreferenceHelperSecondInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> IPreferenceHelper) {

    override fun invoke(): IPreferenceHelper {
        // Only a KoinScopeComponent contributes its own scope here; plain KoinComponents are
        // resolved through the root scope that MoshiAdapterHelper returns.
        val scope =
            if (component is KoinScopeComponent) component.scope else MoshiAdapterHelper.rootScope(component)
        return scope.get(IPreferenceHelper::class, qualifier, parameters)
    }
}
