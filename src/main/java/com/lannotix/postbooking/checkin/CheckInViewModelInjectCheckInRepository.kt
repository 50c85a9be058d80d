/*
 * Resolves CheckInRepository from Koin when invoked; invoke picks the component's scope if it is a
 * KoinScopeComponent and otherwise the scope from CommonHelpers.getRootScope2.
 */
package com.lannotix.postbooking.checkin

import app.util.CommonHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckInViewModelInjectCheckInRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> CheckInRepository {
    override fun invoke(): CheckInRepository {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope2(component)
        }
        // The stored parameter factory, if any, is passed through unchanged.
        return scope.get(CheckInRepository::class, qualifier, function)
    }
}
