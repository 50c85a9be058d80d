/*
 * Resolves a SessionRepository from Koin on each invoke(), passing the qualifier and parameter
 * factory straight to scope.get.
 */
package com.lannotix.postbooking

import com.lannotix.sso.remote.session.SessionRepository
import helpers.MoshiAdapterHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SessionRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> SessionRepository) {

    override fun invoke(): SessionRepository {
        // A KoinScopeComponent uses its own scope, and any other component uses the root scope
        // from MoshiAdapterHelper.
        val scope =
            if (component is KoinScopeComponent) component.scope else MoshiAdapterHelper.rootScope(component)
        return scope.get(SessionRepository::class, qualifier, parameters)
    }
}
