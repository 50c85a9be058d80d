/*
 * Wraps a Koin lookup of AddOnPageDeepLinkRepository in a no-argument function; construction only
 * stores the component, qualifier and parameter factory, so nothing is resolved until invoke runs.
 */
package com.lannotix.postbooking.myorders

import app.util.CommonHelpers.getRootScope2
import com.lannotix.postbooking.mmb.flights.repository.AddOnPageDeepLinkRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AddOnPageDeepLinkRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) :
    Function0<AddOnPageDeepLinkRepository> {
    override fun invoke(): AddOnPageDeepLinkRepository {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else getRootScope2(component)
        // A null qualifier selects the unqualified definition, and a null factory passes no
        // parameters.
        return scope.get(AddOnPageDeepLinkRepository::class, qualifier, function)
    }

}
