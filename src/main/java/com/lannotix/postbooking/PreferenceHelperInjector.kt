/*
 * Fetches an IPreferenceHelper from Koin on each invoke(), forwarding the optional qualifier and
 * lazily built parameters to scope.get.
 */
package com.lannotix.postbooking

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import helpers.MoshiAdapterHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PreferenceHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> IPreferenceHelper) {

    override fun invoke(): IPreferenceHelper {
        // The component's own scope is used when it is a KoinScopeComponent; otherwise
        // MoshiAdapterHelper supplies the root scope.
        val scope =
            if (component is KoinScopeComponent) component.scope else MoshiAdapterHelper.rootScope(component)
        return scope.get(IPreferenceHelper::class, qualifier, parameters)
    }
}
