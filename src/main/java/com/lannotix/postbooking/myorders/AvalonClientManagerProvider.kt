/*
 * Lets callers hold an AvalonClientManager as a deferred value: the provider keeps a Koin
 * component plus lookup options and resolves the manager each time it is invoked.
 */
package com.lannotix.postbooking.myorders

import app.util.CommonHelpers.getRootScope2
import com.lannotix.avalon.client.AvalonClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AvalonClientManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) :
    Function0<AvalonClientManager> {
    override fun invoke(): AvalonClientManager {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else getRootScope2(component)
        // Koin throws here when the chosen scope has no matching definition.
        return scope.get(AvalonClientManager::class, qualifier, function)
    }

}
