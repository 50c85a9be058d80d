/*
 * Performs the same IPreferenceHelper lookup as SpecialInjectPreferenceHelper, as a separate () ->
 * IPreferenceHelper factory type.
 */
package com.lannotix.util

import com.lannotix.core.utils.prefrences.IPreferenceHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import di.RootScopes

/**
 * Resolves [IPreferenceHelper] from the component's own scope, or from the root scope otherwise.
 */
class SpecialInjectPreferenceHelperAlt(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> IPreferenceHelper{
    /**
     * Each call repeats the lookup with the stored qualifier and parameters, with no caching, so a
     * factory definition yields a new instance each time.
     */
    override fun invoke(): IPreferenceHelper {
        // A KoinScopeComponent resolves within its own scope; any other component falls back to
        // its root scope.
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            RootScopes.getRootScope(component)
        }.get(qualifier = qualifier, parameters = function)
    }
}
