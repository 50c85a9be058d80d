/*
 * Hands out an SsoClientManager from Koin on every call to invoke; no instance is kept here, so
 * each call returns whatever the chosen scope's definition yields.
 */
package com.lannotix.sso.account.viewmodel

import com.lannotix.sso.client.SsoClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileInfoViewModelSsoClientManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<SsoClientManager> {
    override fun invoke(): SsoClientManager {
        // A KoinScopeComponent's own scope wins; any other component resolves from the root scope.
        val scope = when (val c = component) {
            is KoinScopeComponent -> c.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(SsoClientManager::class, qualifier, function)
    }
}
