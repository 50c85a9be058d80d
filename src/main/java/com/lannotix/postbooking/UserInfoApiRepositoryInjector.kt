/*
 * Obtains a UserInfoApiRepository from Koin each time it is invoked, choosing the component's
 * scope or the root scope.
 */
package com.lannotix.postbooking

import com.lannotix.sso.userInfo.UserInfoApiRepository
import helpers.MoshiAdapterHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class UserInfoApiRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> UserInfoApiRepository) {

    override fun invoke(): UserInfoApiRepository {
        // A KoinScopeComponent resolves from its own scope; other components go through the root
        // scope that MoshiAdapterHelper provides.
        val scope =
            if (component is KoinScopeComponent) component.scope else MoshiAdapterHelper.rootScope(component)
        return scope.get(UserInfoApiRepository::class, qualifier, parameters)
    }
}
