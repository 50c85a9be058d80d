/*
 * Lazily fetches a CountriesRepository through Koin; the constructor only stores the lookup inputs
 * and invoke performs the resolution each time it is called.
 */
package com.lannotix.faces

import com.lannotix.core.ui.countrySearch.CountriesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [CountriesRepository] from the component's own scope, or from the root scope otherwise.
 */
class CountriesRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CountriesRepository {
    override fun invoke(): CountriesRepository {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Qualifier and parameter factory are forwarded unchanged, both possibly null, to the
        // chosen scope.
        return scope.get(CountriesRepository::class, qualifier, parameters)
    }
}
