/*
 * Fetches an AvalonClientManager from Koin on every invoke, so the scope choice and the lookup
 * happen at call time rather than at construction.
 */
package com.lannotix.postbooking.checkin

import app.util.CommonHelpers
import com.lannotix.avalon.client.AvalonClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckInViewModelInjectAvalonClientManager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> AvalonClientManager {
    override fun invoke(): AvalonClientManager {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope2(component)
        }
        // Koin throws when no matching definition can be found, so a missing binding fails here on
        // invoke, not earlier.
        return scope.get(AvalonClientManager::class, qualifier, function)
    }
}
