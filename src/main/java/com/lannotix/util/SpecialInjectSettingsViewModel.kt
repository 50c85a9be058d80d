/*
 * Implements () -> SettingsViewModel, so the view model lookup can be deferred until a caller
 * first invokes it, for example through lazy(...).
 */
package com.lannotix.util

import com.lannotix.settings.SettingsViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import di.RootScopes

/**
 * Resolves [SettingsViewModel] from the component's own scope, or from the root scope otherwise.
 */
class SpecialInjectSettingsViewModel(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> SettingsViewModel {
    /**
     * Each call resolves again with the stored qualifier and parameters; nothing is kept, so the
     * scope's definition decides whether the same instance returns.
     */
    override fun invoke(): SettingsViewModel {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            RootScopes.getRootScope(component)
        }.get<SettingsViewModel>(qualifier = qualifier, parameters = function)
    }
}
