/*
 * Looks up the IPreferenceHelper implementation through Koin at call time rather than at
 * construction. It uses the component's scope when the component has one, and the root scope
 * otherwise.
 */
package com.lannotix.sso

import app.util.CommonHelpers
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPreferenceHelper(component: KoinComponent,
                             qualifier: Qualifier?,
                             parameters: (() -> ParametersHolder)?) :
    () -> IPreferenceHelper {

    val component: KoinComponent
    val qualifier: Qualifier?
    val parameters: (() -> ParametersHolder)?

    init {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): IPreferenceHelper {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope(component)
        }

        // The request is for the interface type, so the caller gets whichever implementation the
        // module binds to IPreferenceHelper under the given qualifier.
        return scope.get(IPreferenceHelper::class, qualifier, parameters)
    }
}
