/*
 * Supplies LoginRepository through Koin on each invoke(). A null qualifier selects the unqualified
 * definition, and a null parameters factory passes no injection parameters.
 */
package com.lannotix.sso

import app.util.CommonHelpers
import com.lannotix.sso.login.LoginRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectLoginRepository(component: KoinComponent,
                            qualifier: Qualifier?,
                            parameters: (() -> ParametersHolder)?) :
    () -> LoginRepository {

    val component: KoinComponent
    val qualifier: Qualifier?
    val parameters: (() -> ParametersHolder)?

    init {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): LoginRepository {
        // The scope choice matches the other injector types: a KoinScopeComponent uses its own
        // scope, and any other component uses CommonHelpers.getRootScope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope(component)
        }

        return scope.get(LoginRepository::class, qualifier, parameters)
    }
}
