/*
 * Gives callers a deferred IPreferenceHelper: the provider keeps a Koin component, an optional
 * qualifier and an optional parameter factory, and performs the lookup only when invoked.
 */
package com.lannotix.postbooking.myorders

import app.util.CommonHelpers.getRootScope2
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PreferenceHelperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) :
    Function0<IPreferenceHelper> {
    override fun invoke(): IPreferenceHelper {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else getRootScope2(component)
        // The lookup is keyed by the IPreferenceHelper interface type, so it finds the definition
        // registered under that type.
        return scope.get(IPreferenceHelper::class, qualifier, function)
    }

}
