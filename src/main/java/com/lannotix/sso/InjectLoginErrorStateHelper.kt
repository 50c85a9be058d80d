/*
 * Gives a caller a function that fetches LoginErrorStateHelper from Koin on demand. The
 * constructor only stores the component, the optional qualifier and the optional parameter
 * factory, and nothing is resolved until invoke().
 */
package com.lannotix.sso

import app.util.CommonHelpers
import com.lannotix.sso.login.LoginErrorStateHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectLoginErrorStateHelper(component: KoinComponent,
                                  qualifier: Qualifier?,
                                  parameters: (() -> ParametersHolder)?) :
    () -> LoginErrorStateHelper {
    val component: KoinComponent
    val qualifier: Qualifier?
    val parameters: (() -> ParametersHolder)?

    init {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): LoginErrorStateHelper {
        // A scoped component resolves within its own scope, so definitions scoped to it can be
        // found. Any other component falls back to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope(component)
        }

        return scope.get(LoginErrorStateHelper::class, qualifier, parameters)
    }
}
