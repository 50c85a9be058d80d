/*
 * Looks up a FlightBookingsRepository from Koin each time it is invoked, passing the given
 * qualifier and parameters through unchanged.
 */
package com.lannotix.postbooking

import com.lannotix.postbooking.mmb.flights.repository.FlightBookingsRepository
import helpers.MoshiAdapterHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FlightBookingsRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> FlightBookingsRepository) {

    override fun invoke(): FlightBookingsRepository {
        // Scope components resolve from their own scope; every other component uses the root scope
        // from MoshiAdapterHelper.
        val scope =
            if (component is KoinScopeComponent) component.scope else MoshiAdapterHelper.rootScope(component)
        return scope.get(FlightBookingsRepository::class, qualifier, parameters)
    }
}
