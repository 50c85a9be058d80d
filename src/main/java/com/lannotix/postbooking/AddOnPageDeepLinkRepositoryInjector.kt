/*
 * Resolves an AddOnPageDeepLinkRepository from Koin on every invoke(), using the component's own
 * scope or a root scope otherwise.
 */
package com.lannotix.postbooking

import com.lannotix.postbooking.mmb.flights.repository.AddOnPageDeepLinkRepository
import helpers.MoshiAdapterHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AddOnPageDeepLinkRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> AddOnPageDeepLinkRepository) {

    override fun invoke(): AddOnPageDeepLinkRepository {
        // A KoinScopeComponent brings its own scope; any other component falls back to the root
        // scope obtained through MoshiAdapterHelper.
        val scope =
            if (component is KoinScopeComponent) component.scope else MoshiAdapterHelper.rootScope(component)
        return scope.get(AddOnPageDeepLinkRepository::class, qualifier, parameters)
    }
}
