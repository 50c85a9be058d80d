/*
 * Resolves a CheckInViewModel through Koin on every call; being a Function0, it can back a lazily
 * injected property.
 */
package com.lannotix.util

import com.lannotix.postbooking.checkin.CheckInViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkRouterInjectDefault7(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<CheckInViewModel> {
    override fun invoke(): CheckInViewModel {
        // The lookup scope depends on the component: its own scope if it implements
        // KoinScopeComponent, the root scope of its Koin otherwise.
        val scope =
            if (this.component is KoinScopeComponent) {
                this.component.scope
            } else {
                this.component.getKoin().scopeRegistry.rootScope
            }
        return scope.get(
            CheckInViewModel::class,
            this.qualifier,
            this.function,
        )
    }
}
