/*
 * Resolves a HomeRepository through Koin each time the function is invoked, using the given
 * optional qualifier and parameter supplier.
 */
package com.lannotix.wallet.v3

import app.util.CommonHelpers
import com.lannotix.homepage.repository.HomeRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class HomeRepositoryFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomeRepository {

    override fun invoke(): HomeRepository {
        val scope = (component as? KoinScopeComponent)?.scope ?: CommonHelpers.getRootScope2(
            component
        )
        // Whether repeated calls share one instance depends on how HomeRepository is declared in
        // Koin.
        return scope.get(HomeRepository::class, qualifier, parameters)
    }
}
