/*
 * Defers resolving FacesRepository from Koin until invoke, using the stored component, qualifier
 * and parameter factory.
 */
package com.lannotix.faces

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [FacesRepository] from the component's own scope, or from the root scope otherwise.
 */
class FacesRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FacesRepository {
    override fun invoke(): FacesRepository {
        // The scope is picked per call, so no result is kept between invocations.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(FacesRepository::class, qualifier, parameters)
    }
}
