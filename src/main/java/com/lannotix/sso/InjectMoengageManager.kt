/*
 * Gives callers a function that resolves the imported analytics manager from Koin when called. It
 * uses the component's own scope if the component is a KoinScopeComponent, and the root scope from
 * CommonHelpers otherwise.
 */
package com.lannotix.sso

import app.util.CommonHelpers
import com.lannotix.analytics.MoengageManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectMoengageManager(component: KoinComponent,
                            qualifier: Qualifier?,
                            parameters: (() -> ParametersHolder)?) :
    () -> MoengageManager {

    val component: KoinComponent
    val qualifier: Qualifier?
    val parameters: (() -> ParametersHolder)?

    init {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): MoengageManager {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope(component)
        }

        // Whether repeated calls return the same instance depends on how the module declares the
        // type, not on this class.
        return scope.get(MoengageManager::class, qualifier, parameters)
    }
}
