/*
 * Resolves UserInfoApiRepository from Koin each time it is invoked. It keeps only the component,
 * qualifier and parameter factory that were passed in at construction.
 */
package com.lannotix.sso

import app.util.CommonHelpers
import com.lannotix.sso.userInfo.UserInfoApiRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectUserInfoApiRepository(component: KoinComponent,
                                  qualifier: Qualifier?,
                                  parameters: (() -> ParametersHolder)?) :
    () -> UserInfoApiRepository {

    val component: KoinComponent
    val qualifier: Qualifier?
    val parameters: (() -> ParametersHolder)?

    init {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): UserInfoApiRepository {
        // The check runs on every call but always gives the same answer for the stored component.
        // A KoinScopeComponent uses its scope, and any other component uses the root scope from
        // CommonHelpers.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope(component)
        }

        return scope.get(UserInfoApiRepository::class, qualifier, parameters)
    }
}
