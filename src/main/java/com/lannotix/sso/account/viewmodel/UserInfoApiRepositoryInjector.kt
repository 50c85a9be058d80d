/*
 * Resolves a UserInfoApiRepository from Koin each time it is invoked. It uses the component's own
 * scope when the component is a KoinScopeComponent, and otherwise the scope returned by
 * CommonHelpers.getRootScope2.
 */
package com.lannotix.sso.account.viewmodel

import com.lannotix.sso.userInfo.UserInfoApiRepository
import app.util.CommonHelpers

internal class UserInfoApiRepositoryInjector(
    private val component: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val function: org.koin.core.parameter.ParametersDefinition?
) : () -> UserInfoApiRepository {
    override operator fun invoke(): UserInfoApiRepository {
        val scope = if (component is org.koin.core.component.KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope2(component)
        }
        // The qualifier and parameter definition pass through unchanged, so a null for either
        // means an unqualified lookup without parameters.
        return scope.get<UserInfoApiRepository>(UserInfoApiRepository::class, qualifier, function)
    }
}
