/*
 * Resolves UserInfoApiRepository from Koin on each invoke, using the component's own scope for a
 * KoinScopeComponent and the Koin root scope for any other component.
 */
package com.lannotix.homepage.v3

import com.lannotix.sso.userInfo.UserInfoApiRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserInfoApiRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<UserInfoApiRepository> {
    /**
     * The qualifier and parameter supplier come unchanged from the constructor.
     */
    override operator fun invoke(): UserInfoApiRepository = with(if (component is KoinScopeComponent)component.scope else component.getKoin().scopeRegistry.rootScope) {
        get(UserInfoApiRepository::class, qualifier, function)
    }
}
