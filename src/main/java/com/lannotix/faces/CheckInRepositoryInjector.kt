/*
 * Acts as a deferred getter for CheckInRepository, keeping the Koin component, optional qualifier
 * and optional parameter factory so the lookup happens only when invoke is called.
 */
package com.lannotix.faces

import com.lannotix.postbooking.checkin.CheckInRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [CheckInRepository] from the component's own scope, or from the root scope otherwise.
 */
class CheckInRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CheckInRepository {
    override fun invoke(): CheckInRepository {
        // A scoped component's own scope is checked by type at each call.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(CheckInRepository::class, qualifier, parameters)
    }
}
