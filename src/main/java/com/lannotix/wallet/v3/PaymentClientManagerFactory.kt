/*
 * Resolves a PaymentClientManager from Koin whenever it is invoked, so it can be passed wherever a
 * () -> PaymentClientManager provider is expected.
 */
package com.lannotix.wallet.v3

import app.util.CommonHelpers
import com.lannotix.payment.client.PaymentClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PaymentClientManagerFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PaymentClientManager {

    override fun invoke(): PaymentClientManager {
        // A KoinScopeComponent contributes its own scope; any other component is resolved through
        // CommonHelpers.getRootScope2.
        val scope = (component as? KoinScopeComponent)?.scope ?: CommonHelpers.getRootScope2(
            component
        )
        return scope.get(PaymentClientManager::class, qualifier, parameters)
    }
}
