/*
 * Supplies a UserInfoApiRepository on demand as a function object, resolving it again from Koin on
 * every invocation.
 */
package com.lannotix.util

import com.lannotix.sso.userInfo.UserInfoApiRepository
import helpers.MoshiAdapterHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserInfoApiRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : () -> UserInfoApiRepository {

    override fun invoke(): UserInfoApiRepository {
        // Scope components resolve from their own scope, and all others through the Koin returned
        // by MoshiAdapterHelper.getKoin; qualifier and parameters pass through as given, including
        // null.
        return if (component is KoinScopeComponent) component.scope.get(
            UserInfoApiRepository::class,
            qualifier,
            function
        )
        else MoshiAdapterHelper.getKoin(component).get(UserInfoApiRepository::class, qualifier, function)
    }

}
