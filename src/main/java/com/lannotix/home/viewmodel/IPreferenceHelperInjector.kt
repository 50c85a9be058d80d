/*
 * Resolves an IPreferenceHelper from Koin each time it is invoked, with the given qualifier and
 * parameters: a KoinScopeComponent uses its own scope, any other component the global Koin
 * instance.
 */
package com.lannotix.home.viewmodel

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class IPreferenceHelperInjector(val component:KoinComponent,val qualifier: Qualifier?,val function: (() -> ParametersHolder)?):
    ()-> IPreferenceHelper{
    override fun invoke(): IPreferenceHelper {
        return if (component is KoinScopeComponent) component.scope.get(IPreferenceHelper::class, qualifier, function) else
            component.getKoin().get(IPreferenceHelper::class, qualifier, function)
    }
}
