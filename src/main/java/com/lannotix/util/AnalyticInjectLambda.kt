/*
 * Supplies a CnhClientManager on demand as a zero-argument function. The Koin scope is picked at
 * call time, and the stored qualifier and parameter provider are passed to the lookup.
 */
package com.lannotix.util

import helpers.MoshiAdapterHelper
import com.lannotix.cnh.client.CnhClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves CnhClientManager from the component's own scope, or from the root scope otherwise
class AnalyticInjectLambda(val koinComponent: KoinComponent, val qualifier: Qualifier?, val function: Function0<ParametersHolder>?) : Function0<CnhClientManager> {
    override fun invoke(): CnhClientManager {
        val id = if (koinComponent is KoinScopeComponent) koinComponent.scope else MoshiAdapterHelper.rootScope(koinComponent)
        // The lookup runs again on each invoke. A null qualifier or function means the default
        // definition with no parameters.
        return id.get<CnhClientManager>(qualifier = qualifier, parameters = function)
    }
}
