/*
 * Resolves an SsoClientManager from Koin on each invoke, using the component's own scope when it
 * is a KoinScopeComponent and the root scope otherwise.
 */
package com.lannotix.sso

import com.lannotix.sso.client.SsoClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SSOViewModelSpecialInjectDefault(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: ParametersDefinition?) : Function0<Any> {
    override fun invoke(): Any {
        val scope = if (component is KoinScopeComponent) { component.scope } else { component.getKoin().scopeRegistry.rootScope }
        // The qualifier and parameters pass through to the lookup unchanged.
        return scope.get(SsoClientManager::class, qualifier, function)
    }
}
