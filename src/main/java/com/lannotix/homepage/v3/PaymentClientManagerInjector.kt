/*
 * Lets a caller obtain PaymentClientManager through Koin by calling this object as a () ->
 * PaymentClientManager function.
 */
package com.lannotix.homepage.v3

import com.lannotix.payment.client.PaymentClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PaymentClientManagerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<PaymentClientManager> {
    /**
     * Resolves from the component's scope when it has one, otherwise the root scope. Koin throws
     * if no definition matches.
     */
    override operator fun invoke(): PaymentClientManager = with(if (component is KoinScopeComponent)component.scope else component.getKoin().scopeRegistry.rootScope) {
        get(PaymentClientManager::class, qualifier, function)
    }
}
