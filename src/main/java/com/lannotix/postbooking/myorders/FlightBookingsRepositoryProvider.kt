/*
 * Defers resolving FlightBookingsRepository through Koin until the function is called, so the
 * provider can be created before the lookup is needed.
 */
package com.lannotix.postbooking.myorders

import app.util.CommonHelpers.getRootScope2
import com.lannotix.postbooking.mmb.flights.repository.FlightBookingsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FlightBookingsRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) :
    Function0<FlightBookingsRepository> {
    /**
     * Each call repeats the lookup; whether it yields the same instance depends on how the
     * repository is defined in Koin.
     */
    override fun invoke(): FlightBookingsRepository {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else getRootScope2(component)
        return scope.get(FlightBookingsRepository::class, qualifier, function)
    }

}
