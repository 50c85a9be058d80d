/*
 * Resolves an AddOnPageDeepLinkRepository from Koin each time invoke runs, not when this object is
 * built, using the stored qualifier and parameter factory.
 */
package com.lannotix.postbooking.checkin

import app.util.CommonHelpers
import com.lannotix.postbooking.mmb.flights.repository.AddOnPageDeepLinkRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckInViewModelInjectAddOnPageDeepLinkRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> AddOnPageDeepLinkRepository {
    override fun invoke(): AddOnPageDeepLinkRepository {
        // Components that own a Koin scope resolve from it; all others use whatever scope
        // CommonHelpers.getRootScope2 returns.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope2(component)
        }
        return scope.get(AddOnPageDeepLinkRepository::class, qualifier, function)
    }
}
