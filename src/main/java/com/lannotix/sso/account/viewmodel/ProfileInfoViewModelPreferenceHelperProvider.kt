/*
 * Supplies an IPreferenceHelper on demand from Koin: each invoke picks the scope of a
 * KoinScopeComponent, or falls back to the root scope of the component's Koin instance, and asks
 * it for the type with the held qualifier and parameters.
 */
package com.lannotix.sso.account.viewmodel

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileInfoViewModelPreferenceHelperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<IPreferenceHelper> {
    override fun invoke(): IPreferenceHelper {
        val scope = when (val c = component) {
            is KoinScopeComponent -> c.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(IPreferenceHelper::class, qualifier, function)
    }
}
