/*
 * Resolves a CountriesListingRepository from Koin each time it is invoked. It uses the component's
 * own scope when the component has one, and otherwise the scope returned by
 * CommonHelpers.getRootScope2. The qualifier and parameters given at construction are passed
 * unchanged to every lookup.
 */
package com.lannotix.homepage.v3

import com.lannotix.genericcountrylisting.CountriesListingRepository
import app.util.CommonHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CountriesRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CountriesListingRepository> {
    override operator fun invoke(): CountriesListingRepository {
        // Components with their own scope resolve from it; others go through the shared helper
        val scope: Scope
        if (component is KoinScopeComponent) {
            scope = component.scope
        } else {
            scope = CommonHelpers.getRootScope2(component)
        }
        // A null qualifier selects the unqualified definition, and null parameters pass nothing to
        // its factory. Whether a new instance comes back each time depends on how the repository
        // is declared.
        return scope.get<CountriesListingRepository>(CountriesListingRepository::class, qualifier, parameters)
    }
}
